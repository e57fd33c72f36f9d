package fr.melvetia.dblp.db;

/**
 * Where the test servers are: environment variables or system properties, defaulting to this
 * machine as .ci/run sets it up.
 */
final class TestServers {

	/**
	 * Kept separate so a test can pass a wrong password instead.
	 */
	static final String PASSWORD = setting("DBLP_DB_PASSWORD", "dblp");

	static String setting(final String name, final String byDefault) {
		// A system property wins over an environment variable, which wins over the default.
		return System.getProperty(name, System.getenv().getOrDefault(name, byDefault));
	}

	static DataBase database(final String password) {
		return new DataBase(setting("DBLP_DB_HOST", "localhost"), setting("DBLP_DB_NAME", "dblp_test"),
				setting("DBLP_DB_USER", "dblp"), password);
	}

	static RedisDataBase redis() {
		return new RedisDataBase("dblp-test", setting("DBLP_REDIS_PASSWORD", "dblp"),
				setting("DBLP_REDIS_HOST", "localhost"), Integer.valueOf(setting("DBLP_REDIS_PORT", "6379")));
	}
}
