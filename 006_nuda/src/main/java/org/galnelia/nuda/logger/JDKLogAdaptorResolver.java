/*
 * Plugin resolver that registers itself from init() and returns a new JDKLoggerAdaptor on each
 * call, accepting whenever ClassLoaderUtil reports java.util.logging.Logger as defined.
 */
package org.galnelia.nuda.logger;

import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.reflect.ClassLoaderUtil;

@PluginDescription(name = "JDKLogAdaptorResolver")
public class JDKLogAdaptorResolver implements LogAdaptorResolver {

	@Override
	public boolean accept() {
		return ClassLoaderUtil.isClassDefined("java.util.logging.Logger");
	}

	@Override
	public LoggerAdaptor getAdaptor() {
		return new JDKLoggerAdaptor();
	}

	@Override
	public void init() {
		AutoLoggerAdaptorResolver.addLogAdaptorResolver(this);
	}

}
