/*
 * Runs RegexProcessor against memcached and checks the entries written for a sample class and the
 * cache hit on a second run. It also checks that mapping is unchanged when no server answers, and
 * that servers from an inserted settings provider end up in the pool.
 */
package org.galnelia.nuda.tools.regex.plugins.cache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import junit.framework.TestCase;

import org.galnelia.nuda.tools.regex.RegexProcessor;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.annotation.RegexItem;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettingRepository;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettings;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

/**
 * Needs memcached on localhost:11211 (started and flushed by .ci/run).
 */
public class MemcachedCacheTest extends TestCase {

    @Regex(pattern = "(\\w+)=(\\w+)")
    public static class Pair {
        @RegexItem(groupIndex = 1)
        public String name;

        @RegexItem(groupIndex = 2)
        public String value;
    }

    /**
     * Key suffix for Pair; entries are stored under the cache class name followed by this value.
     */
    private static final String KEY = "___" + Pair.class.getCanonicalName();

    /**
     * The input "a=1 b=2" yields two Pair objects, and checking the first name and the second
     * value covers both groups and both matches.
     */
    private static void assertMapped(List<Pair> pairs) {
        assertEquals(2, pairs.size());
        assertEquals("a", pairs.get(0).name);
        assertEquals("2", pairs.get(1).value);
    }

    public void testEntriesAreStoredInMemcachedAndHitAfterwards() {
        final List<String> messages = new ArrayList<String>();
        // Messages from the logger named MemcachedCacheManager are captured so the cache-hit line
        // can be detected.
        Logger logger = Logger.getLogger("MemcachedCacheManager");
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                messages.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        logger.addHandler(handler);
        try {
            assertMapped(new RegexProcessor().process("a=1 b=2", Pair.class));

            MemCachedClient client = new MemCachedClient();
            // The stored field list holds field names per group index rather than Field objects,
            // so it equals this plain map.
            Map<Integer, List<String>> fields = new HashMap<Integer, List<String>>();
            fields.put(1, Arrays.asList("name"));
            fields.put(2, Arrays.asList("value"));
            assertEquals(fields, client.get(MemcachedCache.class.getName() + KEY));
            assertEquals("(\\w+)=(\\w+)", ((Pattern) client.get(MemcachedRegexCache.class.getName() + KEY)).pattern());

            assertMapped(new RegexProcessor().process("a=1 b=2", Pair.class));
            assertTrue(messages.toString(), messages.contains("クラス[" + Pair.class.getCanonicalName() + "]のフィールドリストがキャッシュ内にヒットしました"));
        } finally {
            logger.removeHandler(handler);
        }
    }

    public void testSameResultsWithNoServerReachable() {
        new RegexProcessor();
        SockIOPool pool = SockIOPool.getInstance();
        // Points the shared pool at an endpoint with no memcached server, so the get returns null
        // and mapping must work without the remote cache.
        pool.setServers(new String[] { "localhost:1" });
        pool.initialize();
        try {
            assertNull(new MemCachedClient().get(MemcachedCache.class.getName() + KEY));
            assertMapped(new RegexProcessor().process("a=1 b=2", Pair.class));
        } finally {
            // The pool is pointed back at the normal server so that later tests reach memcached
            // again.
            pool.setServers(new String[] { "localhost:11211" });
            pool.initialize();
        }
    }

    /** Put ahead of the shipped DefaultMemcachedServerSettings, which also names localhost:11212. */
    @SuppressWarnings("unchecked")
    public void testConfiguredServersThatAnswerAreKept() throws Exception {
        new RegexProcessor();
        Field field = JAutoRegexerSettingRepository.class.getDeclaredField("settings");
        field.setAccessible(true);
        // The repository's static settings list is reached by reflection so that a provider can be
        // placed first in it.
        List<JAutoRegexerSettings> settings = (List<JAutoRegexerSettings>) field.get(null);
        settings.add(0, new JAutoRegexerSettings() {
            public void init() {
            }

            public Object getSetting(String settingKey) {
                return new String[] { "127.0.0.1:11211" };
            }
        });
        try {
            // Shutting the pool down lets MemcachedRegexCache.init() set it up again from the
            // current settings.
            SockIOPool.getInstance().shutDown();
            new MemcachedRegexCache().init();
            // Only the server returned by the inserted provider is expected in the pool.
            assertEquals("[127.0.0.1:11211]", Arrays.toString(SockIOPool.getInstance().getServers()));
            assertMapped(new RegexProcessor().process("a=1 b=2", Pair.class));
        } finally {
            settings.remove(0);
        }
    }
}
