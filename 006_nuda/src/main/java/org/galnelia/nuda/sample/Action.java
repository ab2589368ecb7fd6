/*
 * Declares four callbacks, each given one Carrier and returning nothing.
 */
package org.galnelia.nuda.sample;

public interface Action {
	void fire(Carrier carrier);

	void back(Carrier carrier);

	void learn(Carrier carrier);

	void init(Carrier carrier);
}
