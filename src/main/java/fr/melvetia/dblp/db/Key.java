/*
 * Pairs a column name with a value, read back through its two getters.
 */
package fr.melvetia.dblp.db;

public class Key {
	
	private String colonne;
	private Object key;
	
	public Key(final String colonne, final Object key) {
		this.colonne = colonne;
		this.key = key;
	}
	
	
	public String getColonne() {
		return colonne;
	}
	public Object getKey() {
		return key;
	}
}
