/*
 * Same column-to-value map as Data, except that it starts with one pair from the constructor and
 * addObject rejects a null object as well as a null column. The first value for a column wins;
 * later adds of that name are ignored until deleteObject removes it.
 */
package fr.melvetia.dblp.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Keys {
	
	private HashMap<String, Object> hashmap = new HashMap<String, Object>();
	
	 /**
	  * The seed pair is stored directly, without the null checks that addObject applies.
	  */
	 public Keys(final String colonne, final Object object){
	        hashmap.put(colonne, object);
	    }

	    public void addObject(final String colonne, final Object object){
	        if (colonne == null || object == null){
	            System.out.println("[DataBase] Une erreur est apparue: L'object ou la colonne ne peut être nul dans addObject: " + colonne);
	            return;
	        }
	        if (canAddObject(colonne)){
	            System.out.println("[DataBase] Rajouté: "+colonne+" donnée: "+object.toString());
	            hashmap.put(colonne, object);
	        }
	    }

	    public Object getObject(final String colonne){
	        Object resultat = null;
	        if (hashmap.containsKey(colonne)){
	            resultat = hashmap.get(colonne);
	        }
	        return resultat;
	    }

	    public void deleteObject(final String colonne){
	        if (hashmap.containsKey(colonne)){
	            hashmap.remove(colonne);
	        }
	    }

	    public boolean canAddObject(final String colonne){
	        return !hashmap.containsKey(colonne);
	    }
	    
	    /**
	     * Keys and values come from the same HashMap iteration, so both lists share one order
	     * while the map is unchanged.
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
