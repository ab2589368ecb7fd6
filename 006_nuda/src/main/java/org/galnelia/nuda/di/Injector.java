/*
 * Plugin contract whose inject(Object) receives the object to act on.
 */
package org.galnelia.nuda.di;

import org.galnelia.nuda.plugin.Plugable;
import org.galnelia.nuda.plugin.PluginDescription;

@PluginDescription(name="DI-Injector")
public interface Injector extends Plugable {
	void inject(Object where);
}
