/*
 * Runs the loading screen, main menu, options and car selection through touches at GUI
 * coordinates. It checks which screen each one switches to, which settings it changes and saves,
 * and which alerts the selection sends through the mocked ActionResolver.
 */
package com.alnevel.superjumper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;

/** The start, the menus and the car selection. */
public class ScreensTest extends GdxTest {

	/** Every Assets field that a screen or the world renderer draws or plays. */
	static final String[] DRAWN = { "logo", "pasek", "loadingBg", "loadingFrame", "loadingBarHidden",
			"backgroundRegion", "backgroundRegion2", "backgroundRegion3", "backgroundRegion4", "menu2tr",
			"optionsr", "optionsr2", "sonr", "sofr", "orange", "h2", "h3", "h4", "h2lock", "h3lock", "h4lock",
			"cyc", "ts", "acc", "ster", "arrow", "arrow2", "play", "unlock", "cs", "css", "stop", "pausr", "gearr",
			"line2", "sl", "sercer", "coinr", "bonus2", "wings", "crashr", "bllr", "rayt", "ray", "shadow",
			"h2sh", "h3sh", "h4sh", "h2l", "h3l", "h4l", "black", "blue", "bronz", "bronz2", "darkblue", "purple",
			"red", "red2", "truck", "black2", "blue2", "purple2", "yel", "truckr", "gold", "gr", "yel2", "blackl",
			"bluel", "bronzl", "bronz2l", "darkbluel", "purplel", "redl", "red2l", "truckl", "black2l", "blue2l",
			"purple2l", "yell", "truckrl", "goldl", "grl", "yel2l", "ulica1", "ulica2", "ulica3", "ulica4", "font",
			"font2", "music", "hitSound", "coinSound", "clickSound", "jet", "coinob", "flyby" };

	@Test
	public void startLoadsEverythingAndATouchOpensTheMenu() throws Exception {
		// Saved and then cleared, so a 5 after create shows that create loaded the file.
		Settings.coins = 5;
		Settings.save();
		Settings.coins = 0;
		game.create();
		assertEquals(5, Settings.coins);
		assertNotNull(Assets.assetManager);
		assertTrue(game.getScreen() instanceof LoadingScreen);
		for (String name : DRAWN)
			assertNotNull(name, Assets.class.getField(name).get(null));
		// Sound is on after setUp, so the start also plays the shared music.
		verify(music).play();
		// Without a touch the loading screen stays.
		game.render();
		assertTrue(game.getScreen() instanceof LoadingScreen);
		// Only isTouched is stubbed, and that held touch is enough to leave the loading screen.
		when(input.isTouched()).thenReturn(true);
		game.render();
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	@Test
	public void mainMenuButtons() {
		Assets.load();
		MainMenuScreen menu = new MainMenuScreen(game, resolver);
		// Each update reads the touch stubbed just before it; the menu object keeps working after
		// the game's screen has changed.
		touch(280, 480);
		menu.update(0);
		assertTrue(game.getScreen() instanceof NewGame);
		touch(280, 260);
		menu.update(0);
		assertTrue(game.getScreen() instanceof HelpScreen);

		// This button only prints. stdout is captured to see that, and is restored in finally even
		// if update throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			touch(280, 380);
			menu.update(0);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.size() > 0);

		// Exit saves the settings: the 9 coins set before it come back after a reload.
		Settings.coins = 9;
		touch(280, 150);
		menu.update(0);
		verify(Gdx.app).exit();
		Settings.coins = 0;
		Settings.load();
		assertEquals(9, Settings.coins);
	}

	@Test
	public void optionsToggleAndSaveTheMusicAndEffects() {
		Assets.load();
		HelpScreen options = new HelpScreen(game, resolver);
		// This point toggles the music setting and pauses or plays the shared music mock.
		touch(270, 370);
		options.update(0);
		assertFalse(Settings.soundEnabled);
		verify(music).pause();
		touch(270, 370);
		options.update(0);
		assertTrue(Settings.soundEnabled);
		// times(2) counts every play on the mock since setUp, not only the one from the toggle.
		verify(music, org.mockito.Mockito.times(2)).play();

		// This point toggles effects. Loading after the field is overwritten shows the change was
		// saved, with sound back on.
		touch(270, 150);
		options.update(0);
		assertFalse(Settings.effectEnabled);
		Settings.effectEnabled = true;
		Settings.load();
		assertFalse(Settings.effectEnabled);
		assertTrue(Settings.soundEnabled);

		// The touch is released first so it can't press a button during draw.
		release();
		when(input.isKeyPressed(Keys.BACK)).thenReturn(true);
		options.draw(0);
		assertTrue(game.getScreen() instanceof MainMenuScreen);
	}

	private NewGame carSelection() {
		Assets.load();
		NewGame selection = new NewGame(game, resolver);
		// Sized like the mocked 540x960 screen, so the sprite positions match the asserts.
		selection.resize(540, 960);
		return selection;
	}

	@Test
	public void arrowsSlideTheCarsWithinTheFour() {
		NewGame selection = carSelection();
		// The left arrow on the first car does nothing, so sam stays 0.
		touch(120, 430);
		selection.update(0);
		assertEquals(0, selection.sam);
		touch(420, 430);
		selection.update(0);
		assertEquals(1, selection.sam);
		// After 0.6 s of tweens the first car has slid to x 0 and faded out, and the second sits
		// at 235, fully opaque.
		selection.draw(0.6f);
		assertEquals(0, selection.mlCar.getX(), 0.001f);
		assertEquals(0, selection.mlCar.getColor().a, 0.01f);
		assertEquals(235, selection.h2CarSprite.getX(), 0.001f);
		assertEquals(1, selection.h2CarSprite.getColor().a, 0.01f);
		// The touch is still held: sam goes from 1 to 2 to 3, then stays at 3, the last of the
		// four cars.
		for (int i = 0; i < 3; i++)
			selection.update(0);
		assertEquals(3, selection.sam);
		// Four left presses take sam from 3 back to 0.
		touch(120, 430);
		for (int i = 0; i < 4; i++)
			selection.update(0);
		assertEquals(0, selection.sam);
		selection.draw(0.6f);
		assertEquals(235, selection.mlCar.getX(), 0.001f);
		// The second car goes back off screen to x 540, the right edge.
		assertEquals(540, selection.h2CarSprite.getX(), 0.001f);

		// The second slot shows H4, as in Player.numToType(2); with no coins it is shown locked.
		assertTrue(same(selection.h2CarSprite, Assets.h4lock));
		// 150 coins unlock the second and third cars but not the fourth; a new screen reads the
		// count.
		Settings.coins = 150;
		selection = carSelection();
		assertTrue(same(selection.h2CarSprite, Assets.h4));
		assertTrue(same(selection.h3CarSprite, Assets.h2));
		assertTrue(same(selection.h4CarSprite, Assets.h3lock));
	}

	@Test
	public void playStartsAnUnlockedCarOrAsksToUnlock() {
		NewGame selection = carSelection();
		// Play on the first car starts a race and stores car 0.
		touch(270, 130);
		selection.update(0);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(0, Settings.car);

		game.setScreen(selection);
		// On car 1, locked with no coins, play shows the unlock alert with type 4 and the screen
		// stays.
		touch(420, 430);
		selection.update(0);
		touch(270, 130);
		selection.update(0);
		verify(resolver).showAlertBox("Unlock car", "To unlock this car you have to collect 50 coins.",
				"Review game", 4);
		assertTrue(game.getScreen() == selection);
		// Choosing car 1 was still saved, with ts 21.
		Settings.ts = 0;
		Settings.load();
		assertEquals(1, Settings.car);
		assertEquals(21, Settings.ts);

		// The alert type follows the rewards already taken: car2 only gives 1, both give 3, car3
		// only gives 2. The held touch presses play again on each update.
		Settings.car2 = true;
		selection.update(0);
		verify(resolver).showAlertBox(eq("Unlock car"), anyString(), eq("Review game"), eq(1));
		Settings.car3 = true;
		selection.update(0);
		verify(resolver).showAlertBox(eq("Unlock car"), anyString(), eq("Review game"), eq(3));
		Settings.car2 = false;
		selection.update(0);
		verify(resolver).showAlertBox(eq("Unlock car"), anyString(), eq("Review game"), eq(2));

		// With 50 coins car 1 is open: play starts the race and acc becomes 8.
		Settings.coins = 50;
		selection.update(0);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(8, Settings.acc);
	}

	@Test
	public void coinIconAlertFollowsTheRewardsTaken() {
		NewGame selection = carSelection();
		// The coin icon; each update presses it again with the next pair of reward flags.
		touch(497, 560);
		// Indexed by (car2, car3): neither gives 4, car2 only 1, both 5, car3 only 2.
		int[] expected = { 4, 1, 5, 2 };
		for (int i = 0; i < 4; i++) {
			Settings.car2 = i == 1 || i == 2;
			Settings.car3 = i >= 2;
			selection.update(0);
			verify(resolver).showAlertBox("Get more coins", "", "Review game", expected[i]);
		}
		// The coin icon never asks to unlock a car.
		verify(resolver, never()).showAlertBox(eq("Unlock car"), anyString(), anyString(), anyInt());
	}

	@Test
	public void resumeReloadsTheCoinsAndUnlocksCars() {
		NewGame selection = carSelection();
		// The coins are saved while the screen is open. resume reloads them and redraws the locks;
		// 50 coins open only the second car.
		Settings.coins = 50;
		Settings.save();
		Settings.coins = 0;
		selection.resume();
		assertEquals(50, Settings.coins);
		assertTrue(same(selection.h2CarSprite, Assets.h4));
		assertTrue(same(selection.h3CarSprite, Assets.h2lock));
		assertTrue(same(selection.h4CarSprite, Assets.h3lock));
	}
}
