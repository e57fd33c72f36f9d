/*
 * Checks Hazard's weighted draw: weight 0 is never drawn and removed objects drop out, so with
 * only a left at weight 3 every draw is a; an empty Hazard returns null.
 */
package fr.melvetia.dblp.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class HazardTest {

	@Test
	void drawsByWeightOnlyAmongPresentObjects() {
		final Hazard hazard = new Hazard();
		assertNull(hazard.gethasardobject());
		hazard.addObject(0D, "jamais");
		hazard.addObject(3D, "a");
		hazard.addObject(1D, "b");
		hazard.removeObject("b");
		for (int i = 0; i < 1000; i++) {
			assertEquals("a", hazard.gethasardobject());
		}
		hazard.removeObject("a");
		hazard.removeObject("jamais");
		assertNull(hazard.gethasardobject());
	}
}
