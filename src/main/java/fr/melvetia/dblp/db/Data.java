/*
 * Keeps column-name to value pairs in a HashMap. The first value given for a column is kept, and
 * later adds with that name are ignored until deleteObject frees it.
 */
package fr.melvetia.dblp.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {

	private HashMap<String, Object> hashmap = new HashMap<String, Object>();
	
	public Data() {
		
	}
	
	/**
	 * A null column is rejected with a console message. A null object is stored, so getObject
	 * cannot tell it apart from an absent column.
	 */
	public void addObject(final String colonne, final Object object) {
		if (colonne == null) {
			System.out.println("[DataBase] Une erreur est apparue: la colonne ne peut \ufffdtre nul dans addObject: " + colonne);
			return;
		}
		if (canAddObject(colonne)) {
			if (object != null) {
				System.out.println("[DataBase] Rajout\ufffd: "+colonne+" donn\ufffde: "+object.toString());
			}else {
				System.out.println("[DataBase] Rajout\ufffd: "+colonne+" donn\ufffde: "+null);
			}
			hashmap.put(colonne, object);
		}
}
	
	public Object getObject(final String colonne) {
		Object resultat = null;
		if (hashmap.containsKey(colonne)) {
			resultat = hashmap.get(colonne);
		}
		return resultat;
	}
	
	public void deleteObject(final String colonne) {
		if (hashmap.containsKey(colonne)) {
			hashmap.remove(colonne);
		}
	}
	
	public boolean canAddObject(final String colonne) {
		return !hashmap.containsKey(colonne);
	}
	
	/**
	 * This and getObjectList walk the same map, so while nothing is added or removed between the
	 * calls, index i in both lists belongs to one pair.
	 */
	public List<String> getColumnList(){
		List<String> list = new ArrayList<>();
		if (hashmap.size()!=0) {
			for(final Map.Entry<String, Object> hashmapdata : hashmap.entrySet()) {
					list.add(hashmapdata.getKey());
			}
		}
		return list;
	}
	
	public List<Object> getObjectList(){
		List<Object> list = new ArrayList<>();
		if (hashmap.size()!=0) {
			for(final Map.Entry<String, Object> hashmapdata : hashmap.entrySet()) {
					list.add(hashmapdata.getValue());
			}
		}
		return list;
	}
}
