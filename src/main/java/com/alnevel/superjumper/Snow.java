/*
 * Stores a snow flake's offset and size; update moves it down one unit a second, so 0.5 s lowers
 * py by 0.5.
 */
package com.alnevel.superjumper;

/**
 * A snow flake at (px, py), relative to the player, of size wr x hr; it falls as time passes.
 */
public class Snow {
	public static final float FALL_VELOCITY = 1;
	public double px, py;
	public float wr, hr;

	public void update(float deltaTime) {
		py -= FALL_VELOCITY * deltaTime;
	}
}
