/*
 * Placeholder resolver: init() registers it with AutoResolver, but it is never selected there,
 * because accept() returns false for every input.
 */
package org.galnelia.nuda.dynamic.compiler.resolver;

import org.galnelia.nuda.dynamic.compiler.SourceBean;
import org.galnelia.nuda.dynamic.compiler.SourceResolver;

public class XMLSourceResolver implements SourceResolver {

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#resolve()
	 */
	@Override
	public SourceBean resolve() {
		// Returns null rather than a SourceBean, so a caller that uses it directly must handle
		// null.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#accept(java.lang.Object)
	 */
	@Override
	public boolean accept(Object sourceData) {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#setTarget(java.lang.Object)
	 */
	@Override
	public void setTarget(Object resolverTarget) {
	}

	/* (non-Javadoc)
	 * @see org.galnelia.nuda.dynamic.compiler.SourceResolver#getTarget()
	 */
	@Override
	public Object getTarget() {
		// Always null, because setTarget stores nothing.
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
