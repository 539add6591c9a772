/*
 * Keeps the game's options, coins, unlocks and car stats in static fields. save writes all nine as
 * text lines in a fixed order, and load reads them back from the same positions.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Gdx;

/**
 * Player settings and progress, kept one value a line in a local file. A missing or unreadable
 * file leaves the defaults.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static boolean effectEnabled = true;
	public static int coins = 0;
	public static boolean car2 = false;
	public static boolean car3 = false;
	public static int car = 0;
	public static int ts = 20;
	public static int acc = 7;
	public static int st = 11;
	public final static String file = ".racer";

	public static void load() {
		try {
			// The line order must match save: 0 sound, 1 effects, 2 coins, 3 car2, 4 car3, 5 car,
			// 6 ts, 7 acc, 8 st. A file with fewer lines throws here and is ignored.
			String[] v = Gdx.files.local(file).readString().split("\n");
			// the numbers are read before any value is kept, so a damaged file changes nothing
			int[] n = { Integer.parseInt(v[2]), Integer.parseInt(v[5]), Integer.parseInt(v[6]),
					Integer.parseInt(v[7]), Integer.parseInt(v[8]) };
			soundEnabled = Boolean.parseBoolean(v[0]);
			effectEnabled = Boolean.parseBoolean(v[1]);
			car2 = Boolean.parseBoolean(v[3]);
			car3 = Boolean.parseBoolean(v[4]);
			coins = n[0];
			car = n[1];
			ts = n[2];
			acc = n[3];
			st = n[4];
		} catch (Throwable e) {
			// no file yet, or an unreadable one: the values stay
		}
	}

	public static void save() {
		try {
			// false overwrites the whole file rather than appending to it.
			Gdx.files.local(file).writeString(soundEnabled + "\n" + effectEnabled + "\n" + coins + "\n" + car2
					+ "\n" + car3 + "\n" + car + "\n" + ts + "\n" + acc + "\n" + st + "\n", false);
		} catch (Throwable e) {
			// the game goes on with the values it has
		}
	}
}
