/*
 * Acts as the fallback resolver: accept always returns true, each getAdaptor call returns a new
 * NOPLoggerAdaptor, and init does nothing.
 */
package org.galnelia.nuda.logger;

/**
 * 常に受け付け、NOPLoggerAdaptorを返すリゾルバです。<br />
 *
 */
public class NOPLogAdaptorResolver implements LogAdaptorResolver {

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LogAdaptorResolver#accept()
     */
    @Override
    public boolean accept() {
        // Returns true unconditionally, unlike the SLF4J resolver, which depends on a class check.
        return true;
    }

    /*
     * (非 Javadoc)
     *
     * @see org.galnelia.nuda.logger.LogAdaptorResolver#getAdaptor()
     */
    @Override
    public LoggerAdaptor getAdaptor() {
        return new NOPLoggerAdaptor();
    }

    /* (non-Javadoc)
     * @see org.galnelia.nuda.plugin.Plugable#init()
     */
    @Override
    public void init() {
    }

}
