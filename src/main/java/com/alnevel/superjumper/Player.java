/*
 * Moves the player's car by its velocity each frame, clamps x so the car stays on the road, then
 * re-centres the collision bounds on the position.
 */
package com.alnevel.superjumper;

/**
 * The player's car. It drives down the road at -Settings.acc and steers sideways, always staying
 * on the road.
 */
public class Player extends DynamicGameObject {
	public static final int BOB_STATE_DRIVING = 0;
	public static final float BOB_WIDTH = 1.2f;
	public static final float BOB_R_WIDTH = 1.37f;
	public static final float BOB_R_HEIGHT = 2.43f;
	public static float BOB_MOVE_VELOCITY = 11;

	public enum CarType {
		ORANGE, H2, H3, H4
	}

	public int state;
	CarType _cartype;

	public Player(float x, float y, CarType _cartype) {
		super(x, y, BOB_WIDTH, BOB_R_HEIGHT);
		this._cartype = _cartype;
	}

	/**
	 * Maps the chosen car (Settings.car + 1) onto the car that the selection screen showed: 1
	 * ORANGE, 2 H4, 3 H2, 4 H3; any other value gives ORANGE.
	 */
	static public CarType numToType(int x) {
		switch (x) {
		case 2:
			return CarType.H4;
		case 3:
			return CarType.H2;
		case 4:
			return CarType.H3;
		default:
			return CarType.ORANGE;
		}
	}

	public void update(float deltaTime) {
		// Velocity is in units a second, so a 0.016 s frame at velocity.y -7 moves the car about
		// 0.11 down.
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		// the whole car stays on the road
		if (position.x < 0)
			position.x = 0;
		if (position.x > World1.WORLD_WIDTH - BOB_R_WIDTH)
			position.x = World1.WORLD_WIDTH - BOB_R_WIDTH;
		// position is the centre of the bounds, so the bounds are rebuilt from it after every move
		// and clamp.
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
	}

	public void hitPlatform() {
		// Read from Settings.acc on each call, so a changed acc takes effect the next time this
		// runs.
		velocity.y = -Settings.acc;
		state = BOB_STATE_DRIVING;
	}

	public CarType get_cartype() {
		return _cartype;
	}
}
