/*
 * Round-trips a RedisData row through a live Redis server located by TestServers: stored under a
 * key, read back, then deleted.
 */
package fr.melvetia.dblp.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.melvetia.dblp.util.RedisData;

import org.junit.jupiter.api.Test;

class RedisDataBaseTest {

	@Test
	void storesReadsAndDeletesARow() {
		final RedisDataBase redis = TestServers.redis();
		final RedisData data = new RedisData();
		data.addObject("nom", "Alice");
		data.addObject("score", 12);
		redis.insertData(data, "dblp-test:alice");
		assertTrue(redis.contains("dblp-test:alice"));
		final RedisData read = redis.get("dblp-test:alice");
		assertEquals("Alice", read.getObject("nom"));
		// Read values pass through Gson, so the integer 12 comes back as the Double 12.0.
		assertEquals(12.0, read.getObject("score"));
		redis.delete("dblp-test:alice");
		assertFalse(redis.contains("dblp-test:alice"));
		// A deleted key reads as null.
		assertNull(redis.get("dblp-test:alice"));
		RedisDataBase.closeAll();
	}
}
