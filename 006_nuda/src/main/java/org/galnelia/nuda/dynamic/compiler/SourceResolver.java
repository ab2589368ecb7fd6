/*
 * Plugin contract supplying a SourceBean from resolve, optionally tied to a target object.
 */
package org.galnelia.nuda.dynamic.compiler;

import org.galnelia.nuda.plugin.Plugable;

public interface SourceResolver extends Plugable {
	SourceBean resolve();
	boolean accept(Object target);
	void setTarget(Object target);
	Object getTarget();
}
