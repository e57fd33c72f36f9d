/*
 * Wraps a Jedis pool for one Redis server and stores RedisData under string keys. Each method
 * borrows a connection in try-with-resources, which hands it back to the pool on exit. Instances
 * join a static list so closeAll can close every pool.
 */
package fr.melvetia.dblp.db;

import fr.melvetia.dblp.util.RedisCredentials;
import fr.melvetia.dblp.util.RedisData;

import java.util.ArrayList;
import java.util.List;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class RedisDataBase {

	private JedisPool jp;
	protected static List<RedisDataBase> rdb = new ArrayList<>();

	
	public RedisDataBase(final String client,final String password,final String ip,final Integer port) {
		RedisDataBase.rdb.add(this);
		jp = init(new RedisCredentials(ip,client,password,port));
	}
	
	public static void closeAll() {
		if (!rdb.isEmpty()) {
			for(RedisDataBase redis : rdb) {
				redis.close();
			}
		}
	}
	
	public void close() {
		jp.close();
	}
	
	public boolean isConnected() {
		return jp!=null;
	}
	
	public JedisPool getJedisPool() {
		return jp;
	}

	/**
	 * A negative max total lets the pool open connections without a limit; JMX registration is
	 * off.
	 */
	public JedisPool init(final RedisCredentials cr) {
		final JedisPoolConfig config = new JedisPoolConfig();
        config.setMaxTotal(-1);
        config.setJmxEnabled(false);
		return new JedisPool(config, cr.getHost(), cr.getPort(), 0,
				cr.getPassword());
	}
	

	public void insertData(final RedisData data, final String key) {
		try (final Jedis jedis = jp.getResource()) {
			jedis.set(key, data.encodeData());
		}
	}

	public boolean contains(final String key) {
		try (final Jedis jedis = jp.getResource()) {
			return jedis.exists(key);
		}
	}
	
	/**
	 * Takes an already borrowed connection, so get can test and read a key through one connection.
	 */
	public boolean contains(final Jedis jedis, final String key) {
		return jedis.exists(key);
	}

	public void delete(final String key) {
		try (final Jedis jedis = jp.getResource()) {
			jedis.del(key);
		}
	}

	/**
	 * Returns null when the key is absent; otherwise returns a new RedisData filled by decodeData
	 * from the stored string.
	 */
	public RedisData get(final String key) {
		RedisData data = null;
		try (final Jedis jedis = jp.getResource()) {
			if (contains(jedis, key)) {
				data = new RedisData();
				data.decodeData(jedis.get(key));
			}
		}
		
		return data;
	}
}
