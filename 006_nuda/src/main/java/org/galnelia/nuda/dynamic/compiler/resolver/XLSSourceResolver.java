/*
 * Resolver stub: resolve() returns null, accept() is always false, and the target is neither kept
 * nor returned, so the instance that init() registers with AutoResolver is never selected.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;

public class XLSSourceResolver implements SourceResolver {

	@Override
	public SourceBean resolve() {
		return null;
	}

	@Override
	public boolean accept(Object sourceData) {
		return false;
	}

	@Override
	public void setTarget(Object resolverTarget) {
	}

	@Override
	public Object getTarget() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#init()
	 */
	@Override
	public void init() {
		AutoResolver.addResolver(this);
	}
}
