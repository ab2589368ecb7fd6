/*
 * Abstract base whose resolve() always returns null; subclasses still have to supply accept,
 * setTarget, getTarget and init.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;

public abstract class ClassSourceResolver implements SourceResolver {

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#resolve()
	 */
	@Override
	public SourceBean resolve() {
		return null;
	}

}
