/*
 * Offers the SLF4J adaptor only when org.slf4j.Logger is on the class path, and registers itself
 * with AutoLoggerAdaptorResolver when initialized.
 */
package org.galnelia.nuda.logger;

import org.galnelia.nuda.plugin.PluginDescription;
import org.galnelia.nuda.reflect.ClassLoaderUtil;

/**
 * SLF4Jが使用可能な場合、SLF4JLoggerAdaptorを解決します
 *
 *
 */
@PluginDescription(name = "SLF4JLogAdaptorResolver")
public class SLF4JLogAdaptorResolver implements LogAdaptorResolver {

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LogAdaptorResolver#accept()
     */
    @Override
    public boolean accept() {
        return ClassLoaderUtil.isClassDefined("org.slf4j.Logger");
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LogAdaptorResolver#getAdaptor()
     */
    @Override
    public LoggerAdaptor getAdaptor() {
        return new SLF4JLoggerAdaptor();
    }


    @Override
    public void init() {
        // The resolver is added to AutoLoggerAdaptorResolver only when init runs, not when it is
        // constructed.
        AutoLoggerAdaptorResolver.addLogAdaptorResolver(this);
    }

}
