package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * A Data row stored in Redis as one JSON object.
 */
public class RedisData extends Data {

	/**
	 * Writes every column and its value as one JSON object.
	 */
	public String encodeData() {
		final List<String> columns = getColumnList();
		final List<Object> objects = getObjectList();
		final Map<String, Object> row = new HashMap<>();
		for (int i = 0; i < columns.size(); i++) {
			row.put(columns.get(i), objects.get(i));
		}
		// Gson leaves out null values by default, so a column holding null does not come back from
		// decodeData.
		return new Gson().toJson(row);
	}

	/**
	 * Adds each column of a JSON object written by encodeData; numbers come back as Double.
	 */
	public void decodeData(final String data) {
		final Map<?, ?> row = new Gson().fromJson(data, Map.class);
		for (final Map.Entry<?, ?> column : row.entrySet()) {
			// JSON object keys are always strings, so this cast holds.
			addObject((String) column.getKey(), column.getValue());
		}
	}
}
