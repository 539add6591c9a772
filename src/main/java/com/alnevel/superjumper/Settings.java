package com.alnevel.superjumper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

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
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(Gdx.files.local(file).read()));
			// every value is read before any is kept, so a damaged file changes nothing
			boolean readSound = Boolean.parseBoolean(in.readLine());
			boolean readEffect = Boolean.parseBoolean(in.readLine());
			int readCoins = Integer.parseInt(in.readLine());
			boolean readCar2 = Boolean.parseBoolean(in.readLine());
			boolean readCar3 = Boolean.parseBoolean(in.readLine());
			int readCar = Integer.parseInt(in.readLine());
			int readTs = Integer.parseInt(in.readLine());
			int readAcc = Integer.parseInt(in.readLine());
			st = Integer.parseInt(in.readLine());
			soundEnabled = readSound;
			effectEnabled = readEffect;
			coins = readCoins;
			car2 = readCar2;
			car3 = readCar3;
			car = readCar;
			ts = readTs;
			acc = readAcc;
		} catch (Throwable e) {
			// no file yet, or an unreadable one: the defaults stay
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception e) {
			}
		}
	}

	public static void save() {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.local(file).write(false)));
			out.write(soundEnabled + "\n" + effectEnabled + "\n" + coins + "\n" + car2 + "\n" + car3
					+ "\n" + car + "\n" + ts + "\n" + acc + "\n" + st + "\n");
		} catch (Throwable e) {
		} finally {
			try {
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
	}
}
