/*
 * A fixed-size game object, 1.14 by 0.97, whose update only adds each frame's delta to stateTime.
 */
package com.alnevel.superjumper;

public class Candy extends GameObject {
    public static final int COIN_SCORE = 100;
    public static float CANDY_WIDTH = 1.14f;
    public static float CANDY_HEIGHT = 0.97f;
    
    float stateTime = 0;
    
    public Candy(float x, float y) {
    	super(x, y, CANDY_WIDTH, CANDY_HEIGHT); 
    }

	public void update(float deltaTime) {
		stateTime += deltaTime;
	}
}
