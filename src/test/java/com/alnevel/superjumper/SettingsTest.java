/*
 * Checks that save and load round-trip every setting, and that a missing or partly unreadable file
 * leaves all the defaults in place.
 */
package com.alnevel.superjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

/** Settings kept across a restart. */
public class SettingsTest extends GdxTest {

	@Test
	public void saveThenLoadReturnsEveryValue() {
		Settings.soundEnabled = false;
		Settings.effectEnabled = false;
		Settings.coins = 321;
		Settings.car2 = Settings.car3 = true;
		Settings.car = 3;
		Settings.ts = 23;
		Settings.acc = 9;
		Settings.st = 13;
		Settings.save();
		// Every field is moved away from its saved value, so each assert proves the load.
		Settings.soundEnabled = Settings.effectEnabled = Settings.car2 = Settings.car3 = true;
		Settings.coins = Settings.car = Settings.ts = Settings.acc = Settings.st = 0;
		Settings.car2 = Settings.car3 = false;
		Settings.load();
		assertFalse(Settings.soundEnabled || Settings.effectEnabled);
		assertTrue(Settings.car2 && Settings.car3);
		assertEquals(321, Settings.coins);
		assertEquals(3, Settings.car);
		assertEquals(23, Settings.ts);
		assertEquals(9, Settings.acc);
		assertEquals(13, Settings.st);
	}

	@Test
	public void missingOrDamagedFileLeavesTheDefaults() {
		Settings.load();
		// The third line, the coin count, is not a number, so load stops before it writes even the
		// two false booleans.
		Gdx.files.local(Settings.file).writeString("false\nfalse\nlots\n", false);
		Settings.load();
		assertTrue(Settings.soundEnabled && Settings.effectEnabled);
		assertFalse(Settings.car2 || Settings.car3);
		assertEquals(0, Settings.coins);
		assertEquals(0, Settings.car);
		assertEquals(20, Settings.ts);
		assertEquals(7, Settings.acc);
		assertEquals(11, Settings.st);
	}
}
