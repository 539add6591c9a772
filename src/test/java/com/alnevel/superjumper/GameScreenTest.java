/*
 * Drives a GameScreen with touches and key presses through its ready, running, paused and
 * game-over states. It also checks the score submission, the achievements and the coin saving at
 * the end of a race, with the leaderboard and achievement classes mocked statically.
 */
package com.alnevel.superjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.mockito.MockedStatic;

import com.badlogic.gdx.Input.Keys;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

/** Pausing a race and its end. */
public class GameScreenTest extends GdxTest {

	/**
	 * Traffic and candy are emptied so that only what a test adds can be hit.
	 */
	private GameScreen race() {
		Assets.load();
		GameScreen screen = new GameScreen(game, resolver);
		game.setScreen(screen);
		screen.world.cars.clear();
		screen.world.candys.clear();
		return screen;
	}

	@Test
	public void stopButtonAndBackPauseAndThePauseMenuActs() {
		GameScreen screen = race();
		screen.pause();
		assertEquals(GameScreen.GAME_READY, screen.state);
		// The touch stub stays on, so each update after it sees a new press at that point until
		// the stub is changed.
		touch(100, 500);
		screen.update(0.01f);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);
		// The first update with this press sets direction 2, and the next one pauses the race
		// while the stub keeps the touch held.
		touch(510, 870);
		screen.update(0.01f);
		assertEquals(2, screen.world.direction);
		screen.update(0.01f);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);

		touch(260, 360);
		screen.update(0.01f);
		assertEquals(GameScreen.GAME_RUNNING, screen.state);
		// The resume touch is released so it can't act again once BACK pauses the race.
		release();
		when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
		screen.draw(0.01f);
		assertEquals(GameScreen.GAME_PAUSED, screen.state);
		when(input.isKeyPressed(Keys.BACK)).thenReturn(false);
		screen.state = GameScreen.GAME_RUNNING;
		screen.pause();
		assertEquals(GameScreen.GAME_PAUSED, screen.state);

		// On the paused menu this point starts a fresh race. The old screen, still updated here,
		// then goes to the main menu.
		touch(260, 440);
		screen.update(0.01f);
		assertTrue(game.getScreen() instanceof GameScreen && game.getScreen() != screen);
		touch(260, 290);
		screen.update(0.01f);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	private void crashOutAt(GameScreen screen, float y) {
		screen.state = GameScreen.GAME_RUNNING;
		// Only one life is kept, so a single crash ends the race.
		screen.world.lifes.subList(1, 3).clear();
		screen.world.coinscore = 4;
		screen.world.bob.position.y = y;
		// A car placed on the player's own position is hit on the next update.
		screen.world.cars.add(new Car3(screen.world.bob.position.x, y, Car3.CarType.RED));
		release();
		screen.update(0.01f);
		assertEquals(GameScreen.GAME_OVER, screen.state);
		// Runs the game-over frame as well.
		screen.draw(0.01f);
	}

	@Test
	public void gameOverSubmitsTheScoreKeepsTheCoinsAndUnlocksAchievements() {
		try (MockedStatic<SwarmLeaderboard> boards = mockStatic(SwarmLeaderboard.class);
				MockedStatic<SwarmAchievement> achievements = mockStatic(SwarmAchievement.class)) {
			Settings.coins = 10;
			GameScreen screen = race();
			crashOutAt(screen, -600);
			// At y -600 the score is about -round((-600 - 3) * 1.85) = 1116, which is why the
			// range check follows.
			boards.verify(() -> SwarmLeaderboard.submitScore(6657, screen.world.score2));
			assertTrue(screen.world.score2 > 1000 && screen.world.score2 < 2000);
			achievements.verify(() -> SwarmAchievement.unlock(10477));
			achievements.verify(() -> SwarmAchievement.unlock(10479));
			achievements.verify(() -> SwarmAchievement.unlock(10481), never());
			Settings.coins = 0;
			// The coins are 10 plus the race's 4 and survive a reload, so the end of the race
			// saved them.
			Settings.load();
			assertEquals(14, Settings.coins);

			// At -1100 the score is about 2040, enough for the achievement the first race didn't
			// unlock; the coins reach 18.
			crashOutAt(race(), -1100);
			achievements.verify(() -> SwarmAchievement.unlock(10481));
			assertEquals(18, Settings.coins);

			GameScreen low = race();
			crashOutAt(low, -200);
			// A short race at -200, a score of about 376, unlocks the first achievement again.
			achievements.verify(() -> SwarmAchievement.unlock(10477), times(2));

			// On the game-over screen this touch starts a new race.
			touch(270, 180);
			low.update(0.01f);
			assertTrue(game.getScreen() instanceof GameScreen && game.getScreen() != low);
		}
	}
}
