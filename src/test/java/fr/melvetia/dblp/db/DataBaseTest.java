/*
 * Runs DataBase against a live server located by TestServers; before each test the joueurs table
 * is rebuilt with rows (1, a, 10), (2, b, 10) and (3, c, 20), and after each it is dropped and the
 * connection closed, so every test starts from these three rows.
 */
package fr.melvetia.dblp.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataBaseTest {

	private DataBase db;

	@BeforeEach
	void createTable() throws SQLException {
		db = TestServers.database(TestServers.PASSWORD);
		assertTrue(db.connect());
		// Dropping first lets setup succeed when an earlier run left the table behind.
		db.trycmd("DROP TABLE IF EXISTS joueurs", true);
		db.trycmd("CREATE TABLE joueurs (id INT, nom VARCHAR(20), score INT)", true);
		insert(1, "a", 10);
		insert(2, "b", 10);
		insert(3, "c", 20);
	}

	@AfterEach
	void dropTable() {
		db.trycmd("DROP TABLE IF EXISTS joueurs", true);
		db.disconnect();
	}

	private void insert(final int id, final String nom, final int score) throws SQLException {
		final Data row = new Data();
		row.addObject("id", id);
		row.addObject("nom", nom);
		row.addObject("score", score);
		assertTrue(db.insert.insert("joueurs", row));
	}

	private Keys keys(final String colonne, final Object valeur, final String colonne2, final Object valeur2) {
		final Keys keys = new Keys(colonne, valeur);
		keys.addObject(colonne2, valeur2);
		return keys;
	}

	@Test
	void connectsDisconnectsAndReconnects() throws SQLException {
		// A wrong password makes connect return false.
		assertFalse(TestServers.database("mauvais").connect());
		// Setup already connected db, so a second connect returns false.
		assertFalse(db.connect());
		db.disconnect();
		assertFalse(db.isConnected());
		assertTrue(db.connect());
		assertTrue(db.contains.contains("joueurs", new Key("id", 1)));
		// Changing the address leaves the instance disconnected until connect is called again.
		db.setAdress("jdbc:mysql://");
		assertFalse(db.isConnected());
		assertTrue(db.connect());
	}

	@Test
	void trycmdTellsWhetherAResultSetCameBack() {
		assertTrue(db.trycmd("SELECT * FROM joueurs", true));
		// A missing table gives false rather than an exception.
		assertFalse(db.trycmd("SELECT * FROM absente", false));
	}

	@Test
	void insertAddsARow() throws SQLException {
		insert(4, "d", 30);
		assertTrue(db.contains.contains("joueurs", keys("id", 4, "nom", "d")));
	}

	@Test
	void selectsByKeyByKeysAndWithoutKey() throws SQLException {
		final List<String> nom = List.of("nom");
		assertEquals("b", db.select.getObjectsfrom("joueurs", nom, new Key("id", 2), false, null).get(0).getObject("nom"));
		assertEquals("c", db.select.getObjectfrom("joueurs", nom, new Key("score", 20), false, null).getObject("nom"));
		// Both keys must match: score 10 alone fits a and b, and adding id 1 leaves only a.
		assertEquals("a", db.select.getObjectfrom("joueurs", nom, keys("score", 10, "id", 1), false, null).getObject("nom"));
		// Keys keeps only the first value for a column, so this is score 10 alone and matches a
		// and b.
		assertEquals(2, db.select.getObjectsfrom("joueurs", nom, keys("score", 10, "score", 20), false, null).size());
		assertEquals(3, db.select.getObjectsfrom("joueurs", nom, false, null).size());
		// With true, the three scores 10, 10 and 20 come back as two rows.
		assertEquals(2, db.select.getObjectsfrom("joueurs", List.of("score"), true, null).size());
		// The COUNT(*) result is read under the name total and comes back as a Long, hence 3L.
		assertEquals(3L, db.select.getObjectfrom("joueurs", List.of("total"), false, List.of("COUNT(*)")).getObject("total"));
	}

	@Test
	void containsFindsOnlyMatchingRows() throws SQLException {
		assertTrue(db.contains.contains("joueurs", new Key("nom", "c")));
		assertFalse(db.contains.contains("joueurs", new Key("nom", "z")));
		// No row has both nom a and score 20.
		assertFalse(db.contains.contains("joueurs", keys("nom", "a", "score", 20)));
	}

	@Test
	void updateChangesTheKeyedRow() throws SQLException {
		// Each column becomes "name = ?" and they are joined by a comma and a space.
		assertEquals("nom = ?, score = ?", db.update.getupdatestring(List.of("nom", "score")));
		final Data row = new Data();
		row.addObject("nom", "z");
		row.addObject("score", 99);
		db.update.updateObject("joueurs", row, new Key("id", 1));
		assertTrue(db.contains.contains("joueurs", keys("id", 1, "nom", "z")));
		// Only the row with id 1 changes.
		assertTrue(db.contains.contains("joueurs", keys("id", 2, "nom", "b")));
	}

	@Test
	void deletesLinesAndTheTable() throws SQLException {
		assertTrue(db.delete.deleteLine("joueurs", new Key("id", 1)));
		assertTrue(db.delete.deleteLine("joueurs", keys("nom", "b", "score", 10)));
		// Rows 1 and 2 are gone, leaving c.
		assertEquals(1, db.select.getObjectsfrom("joueurs", List.of("nom"), false, null).size());
		assertTrue(db.delete.deleteTable("joueurs"));
		// Once the table is dropped, a query on it returns false.
		assertFalse(db.trycmd("SELECT * FROM joueurs", false));
	}
}
