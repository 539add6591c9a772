/*
 * Picks which of a fixed array of texture regions to show for an elapsed time: the time is cut
 * into frames of frameDuration seconds, then wrapped round in looping mode or held on the last
 * frame in any other mode.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Key frames shown one after another, each for frameDuration seconds.
 */
public class Animation {
	public static final int ANIMATION_LOOPING = 0;

	final TextureRegion[] keyFrames;
	final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		if (mode == ANIMATION_LOOPING) {
			// Example: three frames of 0.1 s at stateTime 0.45 give frame 4, which loops to 1 or
			// is held at 2.
			frameNumber = frameNumber % keyFrames.length;
		} else {
			frameNumber = Math.min(keyFrames.length - 1, frameNumber);
		}
		return keyFrames[frameNumber];
	}
}
