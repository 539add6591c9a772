/*
 * The constructor centres every rectangle on (x, y) with the given width and height, and places
 * two circles of fixed radius at that point. The circles and some rectangles are shifted by small
 * fixed offsets. All are final, so subclasses can only change their fields, not replace them.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Base class for a game object. Contains a position and size.
 *
 */
public class GameObject
{
	public final Vector2 position;
	public final Rectangle bounds;
	public final Rectangle boundscar;
	public final Rectangle boundscandy;
	public final Rectangle boundstree;
	public final Rectangle boundsplayer;
	public final Circle c;
	public final Circle ct;

	public GameObject (float x, float y, float width, float height)
	{
		position = new Vector2(x, y);
		c = new Circle(x, y, 0.7f);
		ct = new Circle(x+0.1f, y, 0.6f);
		bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
		boundscar = new Rectangle(x - width / 2, y - height / 2, width, height);
		boundscandy = new Rectangle(x - width / 2, y - height / 2, width, height);
		// Shifted 0.1 right of centre, matching the circle ct.
		boundstree = new Rectangle(x +0.1f -(width / 2), y +0- (height / 2), width, height);
		// Shifted 0.2 right and 0.2 up from the centred rectangle.
		boundsplayer = new Rectangle(x+0.2f - (width / 2), y+0.2f - (height / 2), width, height);
	}
}
