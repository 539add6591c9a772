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
			soundEnabled = Boolean.parseBoolean(in.readLine());
			effectEnabled = Boolean.parseBoolean(in.readLine());
			coins = Integer.parseInt(in.readLine());
			car2 = Boolean.parseBoolean(in.readLine());
			car3 = Boolean.parseBoolean(in.readLine());
			car = Integer.parseInt(in.readLine());
			ts = Integer.parseInt(in.readLine());
			acc = Integer.parseInt(in.readLine());
			st = Integer.parseInt(in.readLine());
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
