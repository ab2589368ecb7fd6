/*
 * Compiles and caches the Pattern declared by a class's Regex annotation, storing it in memcached
 * under a key built from the class name. init reads the server list from
 * JAutoRegexerSettingRepository and checks that every listed server answers before it creates the
 * client. CacheManager already points at this plugin before that point, so early calls fall back
 * to DefaultRegexCache. Flags derived from the annotation are kept in a static in-memory map,
 * separate from memcached.
 */
package org.galnelia.nuda.tools.regex.plugins.cache;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.galnelia.nuda.logger.LoggerAdaptor;
import org.galnelia.nuda.logger.LoggerAdaptorInjection;
import org.galnelia.nuda.tools.regex.annotation.Regex;
import org.galnelia.nuda.tools.regex.reflection.cache.CacheManager;
import org.galnelia.nuda.tools.regex.reflection.cache.DefaultRegexCache;
import org.galnelia.nuda.tools.regex.reflection.cache.RegexCache;
import org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettingRepository;
import org.galnelia.nuda.tools.regex.util.exception.RegexPatternException;

/**
 * memcachedサーバを使って、生成されたPatternオブジェクトをキャッシュするためのプラグインです。
 * <p>
 * デフォルトでは、同一IP上のポート番号11211で動作しているmemcachedサーバに接続します。このポート番号が利用できない場合は、
 * {@link org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettings}のキー「{@link MemcachedRegexCache#SERVER_INFO_PROPERTY_KEY}」にmemcachedサーバのURLを設定することで、
 * 接続先を変更することができます。この場合、
 * memcachedサーバ側も事前に変更後のポート番号で起動しておく必要があります。
 * </p>
 * {@link org.galnelia.nuda.tools.regex.settings.JAutoRegexerSettings}に記述されたURLを利用できない場合は、デフォルトのURLを利用して接続します。
 * {@link MemcachedRegexCache#SERVER_INFO_PROPERTY_KEY}に設定可能なmemcachedのサーバURLの要素数は、1以上の任意の数です。
 */
public class MemcachedRegexCache implements RegexCache {

	@LoggerAdaptorInjection(name = "MemcachedCacheManager")
	private static LoggerAdaptor logger;

	private static MemCachedClient client = null;

	private static final String MEMCACHED_REGEX_CACHE_PREFIX = MemcachedRegexCache.class
			.getName();

	private static final String SEPARATOR = "___";

    public static final String SERVER_INFO_PROPERTY_KEY = MemcachedRegexCache.class.getName() + ".property_key";
    
	/**
	 * Splits a "host:port" entry at its first colon, so "localhost:11212" gives "localhost" and
	 * "11212". An entry that does not match is still passed to the pool; it is only left out of
	 * the log.
	 */
	private static final Pattern PTN = Pattern.compile("(.+?):(.+)");
    
    
    public void init() {
		logger.debug("プラグイン初期化[{}]", new Object[] { "Memcached-Regex-Cache-Pluginは有効です" });
		CacheManager.setRegexCache(this);
        
		// default setting.
		SockIOPool pool = SockIOPool.getInstance();
        // The setting is read during init, so it has to be registered before this runs. Otherwise
        // null selects localhost:11211.
        Object setting = JAutoRegexerSettingRepository.getSetting(SERVER_INFO_PROPERTY_KEY);
        String[] servers = null;
        if(setting == null){
            servers = new String[]{"localhost:11211"};
        }else{
            // 設定値が利用できない場合はデフォルトのサーバを使う
            try {
                // A value that is not a String[] throws ClassCastException here, and the catch
                // picks the default.
                servers = (String[]) setting;
                logger.info("{}", new Object[]{"設定情報を利用します"});
                for (String server : servers) {
                    Matcher matcher = PTN.matcher(server);
                    if(matcher.matches()){
                        logger.info("Memcachedサーバ情報[{}:{}]", new Object[]{matcher.group(1), matcher.group(2)});
                    }
                }
            } catch (Exception e) {
                servers = new String[]{"localhost:11211"};
            }
        }
		pool.setServers(servers);
		pool.initialize();
        // When fewer servers answer than were configured, the pool is re-initialized with
        // localhost:11211 only. servers is replaced so that the log below shows the addresses
        // actually used.
        if(new MemCachedClient().stats().size() < servers.length){
            // With the two entries from DefaultMemcachedServerSettings and only port 11211
            // running, stats() returns one entry, and 1 < 2 sends control into this branch.
            logger.error("{}", new Object[]{"不活性なサーバが存在するため、デフォルトのサーバ設定を利用します"});
            servers = new String[]{"localhost:11211"};
            pool.setServers(servers);
            pool.initialize();
        }
        for (String server : servers) {
            Matcher matcher = PTN.matcher(server);
            if(matcher.matches()){
                logger.info("次のアドレスのmemcachedクライアントに接続しました[{}:{}]",
                        new Object[] { matcher.group(1), matcher.group(2) });
            }
        }
		// The client is created only after the pool is final. Until then client stays null and
		// createPattern defers to DefaultRegexCache.
		client = new MemCachedClient();
    }
    
    /**
     * Read in getRegexFlg without a lock; writes happen under REGEX_FLG_MAP_LOCK.
     */
    private static Map<Class<?>, Integer> regexFlgMap = new ConcurrentHashMap<Class<?>, Integer>();

	/**
	 * Builds the Pattern flag bits from the annotation's booleans. For example, isMultiLine and
	 * isCaseInsentive together give MULTILINE (8) | CASE_INSENSITIVE (2) = 10.
	 */
	public <T> int getRegexFlg(Class<T> cls) throws RegexPatternException {
		if (cls == null) {
			throw new RegexPatternException("対象クラスがnullのため正規表現フラグを生成できません");
		}
		if (!cls.isAnnotationPresent(Regex.class)) {
			throw new RegexPatternException("対象クラスにRegexアノテーションが付与されておりません");
		}
		if(regexFlgMap.containsKey(cls)){
			return regexFlgMap.get(cls);
		}
		Regex regex = cls.getAnnotation(Regex.class);
		int flg = 0;
		if (regex.isMultiLine()) {
			flg |= Pattern.MULTILINE;
		}
		if (regex.isDoTall()) {
			flg |= Pattern.DOTALL;
		}
		if (regex.isCaseInsentive()) {
			flg |= Pattern.CASE_INSENSITIVE;
		}
		if (regex.isComments()) {
			flg |= Pattern.COMMENTS;
		}
		if (regex.isLiteral()) {
			flg |= Pattern.LITERAL;
		}
		if (regex.isUnixLines()) {
			flg |= Pattern.UNIX_LINES;
		}
		if (regex.isUnicodeCase()) {
			flg |= Pattern.UNICODE_CASE;
		}
		if (regex.isCanonEq()) {
			flg |= Pattern.CANON_EQ;
		}
		// Two threads may both compute the flags for one class. Both get the same value, and the
		// check under the lock keeps the first value stored.
		synchronized (REGEX_FLG_MAP_LOCK) {
			if (!regexFlgMap.containsKey(cls)) {
				regexFlgMap.put(cls, flg);
			}
		}
		return flg;
	}

    /**
     * Guards only the memcached get-then-set in createPattern. As a JVM lock, it does not order
     * writes from other processes that share the server.
     */
    private static final Object LOCK = new Object();

	private static final Object REGEX_FLG_MAP_LOCK = new Object();
	
	/**
	 * キー＝プレフィックス＋"___"+クラスの完全修飾名
	 */
	@Override
	public <T> Pattern createPattern(Class<T> cls) throws RegexPatternException {
		if(cls == null){
			throw new RegexPatternException(
			"対象クラスがnullのため、正規表現オブジェクトを生成できません");
		}
		if(!cls.isAnnotationPresent(Regex.class)){
			throw new RegexPatternException(
					"対象クラスにRegexアノテーションが付与されておりません:"
							+ cls.getCanonicalName());
		}
		if(client != null){
			// For example, com.example.Foo maps to
			// org.galnelia.nuda.tools.regex.plugins.cache.MemcachedRegexCache___com.example.Foo.
			String key = MEMCACHED_REGEX_CACHE_PREFIX + SEPARATOR + cls.getCanonicalName();
			Object cachedValue = client.get(key);
			if(cachedValue == null){
				Regex regex = cls.getAnnotation(Regex.class);
				int flg = getRegexFlg(cls);
				Pattern pattern = null;
				// Flags of 0 compile the same as the one-argument call, so both branches give an
				// equivalent Pattern.
				if(flg != 0){
					pattern = Pattern.compile(regex.pattern(), flg);
				}else{
					pattern = Pattern.compile(regex.pattern());
				}
				synchronized (LOCK) {
					// The key is checked again under LOCK so that a pattern stored meanwhile by
					// another thread is not overwritten. The caller still gets its own freshly
					// compiled Pattern.
					if(client.get(key) == null){
						client.set(key, pattern);
					}
				}
				return pattern;
			}else{
				// The client returns whatever it deserialized for the key. Anything other than a
				// Pattern is logged and handed to DefaultRegexCache.
				if(cachedValue instanceof Pattern){
					return (Pattern)cachedValue;
				}else{
					logger.error("{}", new Object[]{"memcachedサーバには妥当なパターンオブジェクトが登録されておりません"});
					return DefaultRegexCache.getInstance().createPattern(cls);
				}
			}
		}else{
			logger.error("{}", new Object[]{"Memcachedクライアントが存在しません"});
			return DefaultRegexCache.getInstance().createPattern(cls);
		}
	}

}
