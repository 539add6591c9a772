/*
 * A fixed-size coin worth 10 points, whose stateTime counts up the total time passed to update.
 */
package com.alnevel.superjumper;

public class Coin extends GameObject {

	public static final float COIN_WIDTH = 1.74F;
	public static final float COIN_HEIGHT = 1.02F;
	public static final int COIN_SCORE = 10;

	float stateTime;

	public Coin(float x, float y) {
		super(x, y, COIN_WIDTH, COIN_HEIGHT);
		stateTime = 0.0F;
	}

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
