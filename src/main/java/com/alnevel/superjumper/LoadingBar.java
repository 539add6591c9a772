/*
 * A scene2d actor that plays a looping animation. act adds the elapsed time to stateTime and picks
 * the current frame, draw paints that frame at the actor's position, and hit returns null so the
 * bar never takes input.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LoadingBar extends Actor{
	TextureRegion reg;
	Animation animation;
	float stateTime;
	
	public LoadingBar(Animation animation) {
		this.animation = animation;
		reg = animation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
	}
	
	@Override
	public void act(float delta) {
		stateTime += delta;
		reg = animation.getKeyFrame(stateTime, Animation.ANIMATION_LOOPING);
	}
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {	
		batch.draw(reg,getX(),getY());
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return null;
	}
}
