/*
 * Holds one JDBC connection built from host, database name, user and password, plus five helper
 * objects that each get this instance. Every instance joins a static list so disconnectall can
 * close them all. The connection stays null until connect succeeds, and trycmd runs nothing before
 * then.
 */
package fr.melvetia.dblp.db;

import fr.melvetia.dblp.util.containsUtil;
import fr.melvetia.dblp.util.deleteUtil;
import fr.melvetia.dblp.util.insertUtil;
import fr.melvetia.dblp.util.selectUtil;
import fr.melvetia.dblp.util.updateUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DataBase {

	private Connection connection; 
	private String baseadress = "jdbc:mysql://";
	private String ip;
	private String basename;
	private String username;
	private String mdp;
	private static ArrayList<DataBase> databasefile = new ArrayList<>();

	
	public containsUtil contains;
	public deleteUtil delete;
	public insertUtil insert;
	public selectUtil select;
	public updateUtil update;
	
	public DataBase(final String host, final String database, final String username, final String mdp) {
		this.ip = host;
		this.basename = database;
		this.username = username;
		this.mdp = mdp;
		databasefile.add(this);
		contains = new containsUtil(this);
		delete = new deleteUtil(this);
		insert = new insertUtil(this);
		select = new selectUtil(this);
		update = new updateUtil(this);
	}
	
	public String getDataBase() {
		return basename;
	}
	
	public String getUserName(){
		return username;
	}
	
	public Connection getConnection() {
		return connection;
	}
	
	/**
	 * Disconnecting first means the next connect builds its URL from the new prefix instead of
	 * keeping the old link open.
	 */
	public void setAdress(String baseadress) {
		disconnect();
		this.baseadress = baseadress;
	}
	
	public static void disconnectall() {
		if (!databasefile.isEmpty()) {
			// iterate over a copy since entries are removed from the list during the loop
			for(DataBase base : new ArrayList<>(databasefile)) {
				base.disconnect();
				databasefile.remove(base);
				if(databasefile.isEmpty()) {
					break;
				}else {
					System.out.println("Deconnection reussie");	
				}
			}
		}
	}
	
	public boolean connect() {
		if (!isConnected()) {
			System.out.println("\u001b[0;36m"
			+"Tentative de connection \u00e0 l'adresse: " + baseadress+ip+"/"+basename+" With User: " + username+" Mdp: ******"
			+"\u001b[0m");
			try {
				connection = DriverManager.getConnection(baseadress+ip+"/"+basename+"?user="+username+
						"&password="+mdp+"&useUnicode=true&characterEncoding=UTF-8");
				System.out.println("Connection reussie");	
				return true;
			}catch (final SQLException e) {
				System.out.println("\u001b[0;31m"+"[DataBase] Une erreur est apparue durant la connection");
				e.printStackTrace();
				System.out.println("\u001b[0m");
				return false;
			}
		}
		return false;
		
	}
	
	/**
	 * Closes and drops the connection, so isConnected reports false and a later connect opens a
	 * new one.
	 */
	public void disconnect() {
		// The field is cleared only after close succeeds; if close throws, isConnected still
		// reports true.
		if (isConnected()) {
			try {
				connection.close();
				connection = null;
				System.out.println("Deconnection okay");
			}catch (final SQLException e) {
				System.out.println("\u001b[0;31m"+"[DataBase] Erreur lors de la deconnection");
				e.printStackTrace();
				System.out.println("\u001b[0m");
				return;
				}
			}
		}
	
	public boolean isConnected() {
		return (connection != null);
	}
	
	/**
	 * Returns what execute reports: true when the first result is a result set, and false for an
	 * update count, an SQL error or no connection. The stack trace prints only when afferreur is
	 * true.
	 */
	public boolean trycmd(final String cmd, final boolean afferreur) {
		boolean result = false;
		if (isConnected()) {
			try (final PreparedStatement statement = connection.prepareStatement(cmd)) {
				result = statement.execute();
			}catch (final SQLException e) {
				if (afferreur) {
				e.printStackTrace();
				}
			}
		}
		return result;
	}
	
	/**
	 * Builds a SET list with one placeholder per column, e.g. ["a", "b"] gives "a = ?, b = ?"; an
	 * empty list gives "".
	 */
	public String getupdatestring(final List<String> updatecolumn) {
		final StringBuilder columnstring = new StringBuilder();
		if(updatecolumn.size() == 1) {
			columnstring.append(updatecolumn.get(0)+" = ?");
		}else {
			for(int i = 0; i <= updatecolumn.size()-1;i++) {
				if(columnstring.length()==0) {
					columnstring.append(updatecolumn.get(i)+" = ?");
				}else {
					columnstring.append(", "+updatecolumn.get(i)+" = ?");
				}
			}}
		return columnstring.toString();
	}
}
