/*
 * Connects to a memcached server on localhost, removes one key, sends three check-and-set writes
 * with fixed CAS tokens, then reads the key back and prints it.
 */
package sandbox;

import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;
import com.schooner.MemCached.MemcachedItem;

public class MemcachedTest {

    private static MemCachedClient client = null;

	public static void main( String[] args ) {

		// ソケットプール取得
		SockIOPool pool = SockIOPool.getInstance();

		// Memcachedサーバ指定
		pool.setServers( new String[]{ "localhost:11211" } );

		// 初期化
		pool.initialize();

		// Memcachedクライアント初期化
		client = new MemCachedClient();

		// Deleting first means the cas calls start with no stored entry.
		client.delete("key001");

		client.cas("key001", "aaa", 0l);
		client.cas("key001", "bbb", 1l);

		client.cas("key001","ccc", 2l);

		Object value = client.gets("key001");

		System.out.println(value);

		// The CAS token is printed only when gets returns a MemcachedItem.
		if (value instanceof MemcachedItem) {

			MemcachedItem item = (MemcachedItem) value;

			System.out.println(item.getCasUnique());
		}

	}

}
