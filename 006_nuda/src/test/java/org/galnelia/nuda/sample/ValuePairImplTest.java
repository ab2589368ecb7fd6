/*
 * Checks that compareTo on two fresh ValuePairImpl objects gives opposite signs each way round;
 * both zero also passes.
 */
package org.galnelia.nuda.sample;

import junit.framework.TestCase;

public class ValuePairImplTest extends TestCase {

	public void testValuePairsCompareOppositeWays() {
		ValuePairImpl a = new ValuePairImpl();
		ValuePairImpl b = new ValuePairImpl();
		assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
	}
}
