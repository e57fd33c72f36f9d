package fr.melvetia.dblp.util;

/**
 * Where a Redis server is and the password it asks for.
 */
public class RedisCredentials {

	private String host;
	private String password;
	/**
	 * Kept boxed, so a null port is stored and returned as null rather than as zero.
	 */
	private Integer port;

	/**
	 * The client name is not kept: the pool only needs the host, the port and the password.
	 */
	public RedisCredentials(final String host, final String client, final String password, final Integer port) {
		this.host = host;
		this.password = password;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public String getPassword() {
		return password;
	}

	public Integer getPort() {
		return port;
	}
}
