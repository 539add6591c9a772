/*
 * Adds a velocity vector, starting at zero, to a GameObject; subclasses move their position by it
 * in their own update.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.math.Vector2;

/**
 * A game object that moves with a velocity.
 */
public class DynamicGameObject extends GameObject {
	public final Vector2 velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Vector2();
	}
}
