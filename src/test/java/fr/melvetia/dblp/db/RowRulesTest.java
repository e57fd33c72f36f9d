/*
 * Checks the column rules of Data and Keys.
 */
package fr.melvetia.dblp.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class RowRulesTest {

	@Test
	void dataDropsNullColumnsAndKeepsFirstValue() {
		// Data drops a null column name, keeps the first value when a column repeats, and keeps a
		// column whose value is null.
		final Data data = new Data();
		data.addObject(null, "perdu");
		data.addObject("nom", "premier");
		data.addObject("nom", "second");
		data.addObject("vide", null);
		assertEquals("premier", data.getObject("nom"));
		assertTrue(data.getColumnList().containsAll(List.of("nom", "vide")));
		assertEquals(2, data.getColumnList().size());
	}

	@Test
	void keysRefuseNullColumnsAndValues() {
		// Keys is stricter: a null value, a null column or a repeated column is dropped, and
		// canAddObject reports a column already present.
		final Keys keys = new Keys("id", 1);
		keys.addObject("nom", null);
		keys.addObject(null, "perdu");
		keys.addObject("id", 2);
		assertEquals(List.of("id"), keys.getColumnList());
		assertEquals(List.of(1), keys.getObjectList());
		assertFalse(keys.canAddObject("id"));
		assertNull(keys.getObject("nom"));
	}
}
