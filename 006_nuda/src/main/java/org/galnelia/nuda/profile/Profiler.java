package org.galnelia.nuda.profile;

import org.galnelia.nuda.plugin.Plugable;
import org.galnelia.nuda.plugin.PluginDescription;

/**
 * The Interface Profiler.
 * 
 */
@PluginDescription(name = "Profiler")
public interface Profiler extends Plugable {
	/**
	 * Reserve profiler.
	 */
	void reserveProfiler();
}
