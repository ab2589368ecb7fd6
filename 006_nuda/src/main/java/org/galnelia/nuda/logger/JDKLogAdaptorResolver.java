package org.galnelia.nuda.logger;

import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.reflect.ClassLoaderUtil;

@PluginDescription(name = "JDKLogAdaptorResolver")
public class JDKLogAdaptorResolver implements LogAdaptorResolver {

	@Override
	public boolean accept() {
		boolean result = false;

		// java.util.logging.Logger is part of the standard library, so this check normally
		// succeeds.
		result = ClassLoaderUtil.isClassDefined("java.util.logging.Logger");

		return result;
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
