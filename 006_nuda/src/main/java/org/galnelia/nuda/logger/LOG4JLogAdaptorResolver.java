/*
 * Plugin resolver that registers itself from init() and returns a new LOG4JLoggerAdaptor on each
 * call, accepting only when ClassLoaderUtil reports org.apache.log4j.Logger as defined.
 */
package org.galnelia.nuda.logger;

import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.reflect.ClassLoaderUtil;

@PluginDescription(name = "LOG4JLogAdaptorResolver")
public class LOG4JLogAdaptorResolver implements LogAdaptorResolver {

	@Override
	public boolean accept() {
		return ClassLoaderUtil.isClassDefined("org.apache.log4j.Logger");
	}

	@Override
	public LoggerAdaptor getAdaptor() {
		return new LOG4JLoggerAdaptor();
	}

	@Override
	public void init() {
		AutoLoggerAdaptorResolver.addLogAdaptorResolver(this);

	}

}
