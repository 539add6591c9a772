/*
 * Lets the tween engine read and write a Sprite's values. getValues fills the array and returns
 * how many slots it used, and setValues writes the tweened values back.
 */
package com.alnevel.superjumper;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Lets the tween engine move a Sprite (type 1, x and y) and fade it (type 5, alpha).
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
	public static final int POSITION_XY = 1;
	public static final int ALPHA = 5;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case POSITION_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case ALPHA:
			returnValues[0] = target.getColor().a;
			return 1;
		default:
			// -1 marks a tween type this accessor doesn't handle.
			return -1;
		}
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POSITION_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;
		case ALPHA:
			Color c = target.getColor();
			// Only alpha changes; r, g and b are kept, so a fade doesn't tint the sprite.
			target.setColor(c.r, c.g, c.b, newValues[0]);
			break;
		}
	}
}
