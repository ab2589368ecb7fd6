/*
 * Checks the Pattern caches: the default cache and the factory hand back one shared compiled
 * Pattern, while the no-cache variant and a bean marked useCache = false compile a new one on each
 * call. It also checks that the factory refuses null and TestRegexBean01 with
 * RegexPatternException.
 */
package org.galnelia.nuda.tools.regex.reflection.cache;

import java.util.regex.Pattern;

import junit.framework.TestCase;

import org.galnelia.nuda.tools.regex.ConStrRegexBean;
import org.galnelia.nuda.tools.regex.ConStrRegexBean02;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.processors.TestRegexBean01;
import org.galnelia.nuda.tools.regex.processors.TestRegexBean03;
import org.galnelia.nuda.tools.regex.util.RegexPatternFactory;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

public class RegexCacheTest extends TestCase {

    /**
     * Marked useCache = false, so the factory compiles its pattern anew each time; it has no
     * fields because only its pattern is used.
     */
    @Regex(pattern = "(.+)", useCache = false)
    public static class UncachedBean {
    }

    public void testDefaultCacheSharesOnePatternPerFlagsAndText() throws Exception {
        RegexCache cache = DefaultRegexCache.getInstance();
        Pattern pattern = cache.createPattern(ConStrRegexBean.class);
        // Two distinct bean classes yield the very same instance, so the cache is not keyed by
        // class alone.
        assertSame(pattern, cache.createPattern(ConStrRegexBean02.class));
        assertSame(pattern, RegexPatternFactory.createPattern(ConStrRegexBean.class));
        assertEquals(Pattern.DOTALL | Pattern.MULTILINE, cache.createPattern(TestRegexBean03.class).flags());
    }

    public void testNoCacheAndUseCacheFalseBuildFreshPatterns() throws Exception {
        RegexCache cache = NoCachedRegexCache.getInstance();
        assertNotSame(cache.createPattern(ConStrRegexBean.class), cache.createPattern(ConStrRegexBean.class));
        Pattern pattern = RegexPatternFactory.createPattern(UncachedBean.class);
        assertNotSame(pattern, RegexPatternFactory.createPattern(UncachedBean.class));
        assertEquals("(.+)", pattern.pattern());
    }

    public void testFactoryRefusesNullAndClassWithoutRegex() {
        Class<?>[] refused = { null, TestRegexBean01.class };
        for (Class<?> cls : refused) {
            try {
                RegexPatternFactory.createPattern(cls);
                // String.valueOf turns the null case into "null", so the failure message names
                // whichever input was wrongly accepted.
                fail(String.valueOf(cls));
            } catch (RegexPatternException e) {
                // expected
            }
        }
    }
}
