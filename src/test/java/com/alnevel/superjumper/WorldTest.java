/*
 * Runs World1 directly with a mocked listener. It checks collisions, pickups, flight, score,
 * night, game over, steering limits, traffic recycling, tyre trails and the car-type tables.
 */
package com.alnevel.superjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import org.junit.Test;

/** The race in World1 and the rules it rests on. */
public class WorldTest extends GdxTest {
	World1.WorldListener listener = mock(World1.WorldListener.class);

	/**
	 * Random traffic and candy are cleared so each test places what it hits.
	 */
	private World1 emptyRoad() {
		World1 world = new World1(listener);
		world.cars.clear();
		world.candys.clear();
		return world;
	}

	/**
	 * A red car on the player's position, hit on the next update.
	 */
	private Car3 carOn(World1 world) {
		Car3 car = new Car3(world.bob.position.x, world.bob.position.y, Car3.CarType.RED);
		world.cars.add(car);
		return car;
	}

	@Test
	public void raceCrashesPickupsFlightScoreNightAndGameOver() {
		World1 world = emptyRoad();
		Car3 car = carOn(world);
		// The first hit takes one of three lives, marks the car and sets chmura; the same car hits
		// nothing on later updates.
		world.update(0.01f, 0);
		assertEquals(2, world.lifes.size());
		assertTrue(car.hitted && world.chmura);
		verify(listener).hit();
		world.update(0.01f, 0);
		assertEquals(2, world.lifes.size());

		// The candy gives a coin and one effect, and the Life pickup brings the lives back to 3.
		world.candys.add(new Candy(world.bob.position.x, world.bob.position.y));
		world.lifes2.add(new Life(world.bob.position.x, world.bob.position.y));
		world.update(0.01f, 0);
		assertEquals(1, world.coinscore);
		assertEquals(1, world.effects.size);
		assertEquals(3, world.lifes.size());
		verify(listener).candy();
		verify(listener).coin();

		// A coin starts a flight, and while flying a car on the player costs no life.
		world.coins.add(new Coin(world.bob.position.x, world.bob.position.y));
		world.update(0.01f, 0);
		assertTrue(world.flight && world.newFlight);
		verify(listener).jet();
		carOn(world);
		world.update(0.01f, 0);
		assertEquals(3, world.lifes.size());

		int score = world.score2;
		for (int i = 0; i < 100; i++)
			world.update(0.05f, 0);
		assertTrue(world.score2 > score);
		// score2 is -round((y - 3) * 1.85), so y -600 would give 1116.
		assertEquals(-Math.round((world.bob.position.y - 3) * 1.85), world.score2);

		assertFalse(world.night);
		// Night begins once y drops below -600.
		world.bob.position.y = -601;
		world.update(0.01f, 0);
		assertTrue(world.night);

		world.flight = false;
		// With flight off and one life left, the next crash ends the game.
		world.lifes.subList(1, 3).clear();
		carOn(world);
		world.update(0.01f, 0);
		assertEquals(World1.WORLD_STATE_GAME_OVER, world.state);
	}

	@Test
	public void steeringMovesTheCarAndKeepsItOnTheRoad() {
		World1 world = emptyRoad();
		world.direction = World1.DIRECTION_RIGHT;
		world.update(0.1f, 0);
		// Sideways speed is 0.5 * st: from x 5 with st 11, 0.1 s gives 5.55.
		assertEquals(5 + 0.1f * 0.5f * Settings.st, world.bob.position.x, 0.001f);
		for (int i = 0; i < 100; i++)
			world.update(0.1f, 0);
		// The car stops at the road's right limit, and its bounds stay centred on it.
		assertEquals(World1.WORLD_WIDTH - Player.BOB_R_WIDTH, world.bob.position.x, 0.001f);
		assertEquals(world.bob.position.x - world.bob.bounds.width / 2, world.bob.bounds.x, 0.001f);
		world.direction = World1.DIRECTION_LEFT;
		for (int i = 0; i < 100; i++)
			world.update(0.1f, 0);
		assertEquals(0, world.bob.position.x, 0.001f);
		// Steering never changes the forward speed of -acc.
		assertEquals(-Settings.acc, world.bob.velocity.y, 0.001f);
	}

	@Test
	public void trafficPassedIsRecycledBelowTheCar() {
		World1 world = emptyRoad();
		Car3 car = carOn(world);
		car.hitted = true;
		// 9 above the player is behind it, since the race runs toward negative y. The car is moved
		// 24 below, within the road width, and can be hit again, all without a crash.
		car.position.y = world.bob.position.y + 9;
		world.update(0.01f, 0);
		assertEquals(world.bob.position.y - 24, car.position.y, 0.001f);
		assertTrue(car.position.x >= 0 && car.position.x < 9.6f);
		assertFalse(car.hitted);
		verify(listener, never()).hit();
	}

	@Test
	public void tyreTrailsKeepAtMostTheirPoints() {
		for (int acc : new int[] { 7, 8 }) {
			Settings.acc = acc;
			World1 world = emptyRoad();
			world.bob.position.y = -50;
			for (int i = 0; i < 200; i++) {
				// Direction flips between 0 and 1 every 10 frames so the car lays trails.
				world.direction = (i / 10) % 2;
				world.update(0.016f, 0);
				// acc 8 cuts the first trail to 3 points; the second trail keeps at most 6.
				assertTrue(world.snowTrace.size() <= (acc >= 8 ? 3 : 6));
				assertTrue(world.snowTrace2.size() <= 6);
			}
			assertFalse(world.rysuj);
		}
	}

	@Test
	public void carTypesFromNumbers() {
		// 0 and the out-of-range 18 both fall back to BLACK, while 1 to 17 map to their own types.
		assertEquals(Car3.CarType.BLACK, Car3.numToType(0));
		assertEquals(Car3.CarType.BLACK, Car3.numToType(1));
		assertEquals(Car3.CarType.BLACK2, Car3.numToType(10));
		assertEquals(Car3.CarType.YEL2, Car3.numToType(17));
		assertEquals(Car3.CarType.BLACK, Car3.numToType(18));
		new Car3(0, 0, Car3.CarType.TRUCKR);
		Car3 black = new Car3(4, 6, Car3.CarType.BLACK);
		assertEquals(Car3.CAR_WIDTH_BLACK, black.boundscar.width, 0);
		assertEquals(Car3.CAR_HEIGHT_BLACK, black.boundscar.height, 0);
		// boundscar is centred on x, so x 4 gives a left edge of 4 - width / 2.
		assertEquals(4 - Car3.CAR_WIDTH_BLACK / 2, black.boundscar.x, 0.0001f);
		assertEquals(Player.CarType.ORANGE, Player.numToType(1));
		assertEquals(Player.CarType.H4, Player.numToType(2));
		assertEquals(Player.CarType.H2, Player.numToType(3));
		assertEquals(Player.CarType.H3, Player.numToType(4));
		assertEquals(Player.CarType.ORANGE, Player.numToType(5));
		// World1 takes numToType(car + 1), so car 2 drives H2.
		Settings.car = 2;
		assertEquals(Player.CarType.H2, new World1(listener).bob.get_cartype());
	}
}
