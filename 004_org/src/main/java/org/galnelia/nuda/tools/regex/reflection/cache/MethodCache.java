/*
 * Declares a cache plugin that returns, for a class, lists of methods grouped by Integer key, with
 * separate pre- and post-processor maps.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.galnelia.nuda.tools.regex.plugins.CachePlugin;

public interface MethodCache extends CachePlugin {
    /**
     * @param cls
     * @return
     */
    public Map<Integer, List<Method>> createPreProcessor(Class<?> cls);

    /**
     * @param cls
     * @return
     */
    public Map<Integer, List<Method>> createPostProcessor(Class<?> cls);
}
