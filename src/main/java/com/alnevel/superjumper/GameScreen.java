/*
 * Runs one play session as a state machine with five states (ready, running, paused, level end,
 * game over) in a 540x960 virtual GUI space. Each render call runs update first: it clamps the
 * frame time, then hands off to the current state's update method, which reads touches, keys or
 * the accelerometer and advances World1. Then draw clears the screen, lets WorldRenderer draw the
 * world, and overlays that state's HUD or menu with the shared SpriteBatch. A state change made by
 * update is drawn in the same frame. Retry and the gear lever replace the whole screen with a new
 * GameScreen instead of resetting this one.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.swarmconnect.SwarmAchievement;
import com.swarmconnect.SwarmLeaderboard;

import java.util.Random;

public class GameScreen implements Screen {
	/**
	 * Values for state. Both update and draw switch on them, and a value outside 0..4 would leave
	 * only the world drawn.
	 */
	static final int GAME_READY = 0;
	static final int GAME_RUNNING = 1;
	static final int GAME_PAUSED = 2;
	static final int GAME_LEVEL_END = 3;
	static final int GAME_OVER = 4;

	Game game;
	ActionResolver actionResolver;
	/**
	 * Starts at GAME_READY. Besides the update methods, pause() and the BACK-key checks inside the
	 * present methods also change it.
	 */
	int state;
	OrthographicCamera guiCam;
	final Random rand;
	/**
	 * Reused by every unproject call, so it holds the latest touch in GUI coordinates without a
	 * new allocation per frame.
	 */
	Vector3 touchPoint;
	SpriteBatch batcher;
	/**
	 * Loaded and started in the constructor, released in dispose.
	 */
	ParticleEffect effect;
	World1.WorldListener worldListener;
	World1 world;
	WorldRenderer renderer;
	/**
	 * Scratch text that the present methods overwrite before each draw.
	 */
	CharSequence label;
	CharSequence secondLabel;
	CharSequence thirdLabel;
	Rectangle pauseBounds;
	private Rectangle leftBounds;
	private Rectangle rightBounds;
	Rectangle stop;
	Rectangle resumeBounds;
	Rectangle menuBounds;
	Rectangle retry;
	Rectangle optionsBounds;
	Rectangle gear;
	float x;

	/**
	 * Last values copied from world.score, world.score2 and world.coinscore, paired with their
	 * string forms, so a string is rebuilt only when its value changes.
	 */
	int lastScore;
	int lastScore2;
	int lastcScore;
	String scoreString;
	String scoreString2;
	String coinsString;

	public GameScreen(Game game, ActionResolver actionResolver) {
		this.game = game;
		this.actionResolver = actionResolver;
		state = GAME_READY;
		// Centring the 540x960 camera at (270,480) puts the origin at the bottom-left, so every
		// touch rectangle below is in 0..540 by 0..960 units.
		guiCam = new OrthographicCamera(540, 960);
		guiCam.position.set(270, 480, 0);
		rand = new Random();
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		
		effect = new ParticleEffect();

		// The first file describes the effect; the second argument is the directory its particle
		// images are loaded from.
		effect.load(Gdx.files.internal("data/candypart"),
				Gdx.files.internal("data"));
		effect.start();

		//dzwieki przy zdarzeniach z world
		worldListener = new World1.WorldListener() {
			@Override
			public void hit() {
				Assets.playEffect(Assets.hitSound);
			}

			@Override
			public void candy() {
				Assets.playEffect(Assets.coinSound);
			}

			@Override
			public void jet() {
				Assets.playEffect(Assets.jet);
			}

			@Override
			public void coin() {
				Assets.playEffect(Assets.coinob);
			}
			
			@Override
			public void fly() {
				Assets.playEffect(Assets.flyby);
			}

		};
		// World1 receives the listener above, whose five callbacks each play one sound.
		world = new World1(worldListener);
		renderer = new WorldRenderer(batcher, world);
		// The screen splits at x=270 into steering halves; the right half is 275 wide, so it
		// reaches 545, a little past the 540 edge.
		rightBounds = new Rectangle(270, 0, 275, 960);
		leftBounds = new Rectangle(0, 0, 270, 960);
		retry = new Rectangle(183, 413, 170, 62);
		resumeBounds = new Rectangle(164, 338, 205, 60);
		menuBounds = new Rectangle(196, 262, 142, 60);
		// Pause hit area, 485..536.5 by 845..897.5, slightly larger than the stop icon drawn at
		// (490,850) in presentRunning.
		stop = new Rectangle(485, 845, 51.5f, 52.5f);
		// Wide tap area around the gear lever image that presentGameOver draws at (213,100);
		// touching it restarts after game over.
		gear = new Rectangle(103, 86, 334, 258);
		lastScore = 0;
		lastScore2 = 0;
		lastcScore = 0;
		scoreString = "0";
		scoreString2 = "0";
		coinsString = "0";

		// Stops the Android back key from leaving the app, so the present methods can read
		// Keys.BACK themselves.
		Gdx.input.setCatchBackKey(true);

	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	public void update(float deltaTime) {
		// Caps a long frame at 0.1 s so the world never advances in one big step; a 0.25 s stall
		// is treated as 0.1 s.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;

		switch (state) {
		case GAME_READY:
			updateReady();
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			updatePaused();
			break;
		case GAME_LEVEL_END:
			updateLevelEnd();
			break;
		case GAME_OVER:
			updateGameOver();
			break;
		}

	}

	private void updateReady() {
		// Any tap anywhere starts play.
		if (Gdx.input.justTouched())
			state = GAME_RUNNING;
	}

	private void updateRunning(float deltaTime) {
		// Checked on every frame the finger is down, not just the first. After pausing, the rest
		// of this method still runs for this frame, including world.update.
		if (Gdx.input.isTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(stop, touchPoint.x, touchPoint.y))
				state = GAME_PAUSED;
		}

		// DIRECTION_DOWN means no touch. A new touch sets DIRECTION_RIGHT for the right half or
		// DIRECTION_LEFT for the left half, and that value stays until release.
		if (!Gdx.input.isTouched()) {
			world.direction = World1.DIRECTION_DOWN;
		}

		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			// The left/right choice is made only on the first frame of a touch and stays until
			// release, because the branch above resets direction only when nothing is touched.
			boolean isTouched = Gdx.input.isTouched();

			// A press on the stop button is kept out of the right half so pausing does not also
			// steer right. The left half needs no such test because the button starts at x=485.
			if (OverlapTester.pointInRectangle(rightBounds, touchPoint.x,
					touchPoint.y) && isTouched && !OverlapTester.pointInRectangle(stop, touchPoint.x,
							touchPoint.y)) {
				world.direction = World1.DIRECTION_RIGHT;
			}

			else if (OverlapTester.pointInRectangle(leftBounds, touchPoint.x,
					touchPoint.y) && isTouched) {
				world.direction = World1.DIRECTION_LEFT;
			}

		}

		// Phones and tablets pass accelerometer X straight to the world; other platforms build an
		// equivalent value from the arrow keys.
		Application.ApplicationType appType = Gdx.app.getType();
		
		//na urzadzeniach mobilnych akcelerometr, w innych przypadkach klawiatura
		if (appType == Application.ApplicationType.Android
				|| appType == Application.ApplicationType.iOS) {
			world.update(deltaTime, Gdx.input.getAccelerometerX());
		} else {
			// LEFT gives +5 and RIGHT gives -5. With both held, RIGHT wins because it is checked
			// last; with neither held the value is 0.
			float accel = 0;
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				accel = 5f;
			if (Gdx.input.isKeyPressed(Keys.RIGHT))
				accel = -5f;
			world.update(deltaTime, accel);
		}

		// Example: a score going from 120 to 130 rebuilds scoreString to "130" once, and nothing
		// is rebuilt while it stays at 130.
		if (world.score != lastScore) {
			lastScore = world.score;
			scoreString = "" + world.score;
		}

		if (world.score2 != lastScore2) {
			lastScore2 = world.score2;
			scoreString2 = "" + world.score2;
		}

		if (world.coinscore != lastcScore) {
			lastcScore = world.coinscore;
			coinsString = "" + lastcScore;
		}

		//wygrana
		if (world.state == World1.WORLD_STATE_NEXT_LEVEL) {
			state = GAME_LEVEL_END;
		}
		//przegrana
		if (world.state == World1.WORLD_STATE_GAME_OVER) {
			// State leaves GAME_RUNNING here, so this method, and with it the leaderboard
			// submission and coin saving, runs once per game over. lastScore2 was refreshed just
			// above, so the value submitted is current.
			state = GAME_OVER;
			SwarmLeaderboard.submitScore(6657, lastScore2);
			Settings.coins += lastcScore;
			Settings.save();
			// These thresholds do not exclude each other: a score of 1200 unlocks both the 500 and
			// the 1000 achievement.
			if (lastScore2 >= 500){
				SwarmAchievement.unlock(10477);
			}
			if (lastScore2 >= 1000){
				SwarmAchievement.unlock(10479);
			}
			if (lastScore2 >= 2000){
				SwarmAchievement.unlock(10481);
			}
		}
	}

	/**
	 * Acts only on the first frame of a tap; a touch outside the three button rectangles does
	 * nothing.
	 */
	private void updatePaused() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (OverlapTester
					.pointInRectangle(retry, touchPoint.x, touchPoint.y)) {
						Assets.playEffect(Assets.clickSound);
						// Retry starts over with a brand-new screen and world rather than
						// resetting this one.
						game.setScreen(new GameScreen(game, actionResolver));
			}
			else if (OverlapTester.pointInRectangle(resumeBounds,
					touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				state = GAME_RUNNING;
			}

			else if (OverlapTester
					.pointInRectangle(menuBounds, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				game.setScreen(new MainMenuScreen(game, actionResolver));
			}
		}
	}

	/**
	 * A tap builds a new World1 and renderer for the next level and goes back to the ready prompt.
	 */
	private void updateLevelEnd() {
		if (Gdx.input.justTouched()) {
			world = new World1(worldListener);
			renderer = new WorldRenderer(batcher, world);
			// Only score is carried into the new world; score2 and coinscore keep whatever the
			// World1 constructor gives them.
			world.score = lastScore;
			state = GAME_READY;
		}
	}

	private void updateGameOver() {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(gear, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				game.setScreen(new GameScreen(game, actionResolver));
			}
		}
	}

	/**
	 * The world is drawn first, then the GUI overlay on top of it with blending on, so transparent
	 * parts of the HUD images show the world beneath.
	 */
	public void draw(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		renderer.render();
		guiCam.update();
		// WorldRenderer was built with this same batcher, so its projection is replaced here with
		// the GUI camera's before the overlay is drawn.
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			break;
		case GAME_PAUSED:
			presentPaused();
			break;
		case GAME_LEVEL_END:
			presentLevelEnd();
			break;
		case GAME_OVER:
			presentGameOver();
			break;
		}
		batcher.end();

	}

	/**
	 * Each line is centred by subtracting half its measured width from x=270. BACK pauses here
	 * too, even before play has started.
	 */
	private void presentReady() {
		if (Gdx.input.isKeyPressed(Keys.BACK))
			state = GAME_PAUSED;
		label = "TAP SCREEN TO";
		secondLabel = "START GAME";
		Assets.font.draw(batcher, label,
				270f - Assets.font.getBounds(label).width / 2, 700f);
		Assets.font.draw(batcher, secondLabel,
				270f - Assets.font.getBounds(secondLabel).width / 2, 630f);
	}

	/**
	 * The score is right-aligned: its measured width is subtracted from x=535.
	 */
	private void presentRunning() {
		if (Gdx.input.isKeyPressed(Keys.BACK))
			state = GAME_PAUSED;
		batcher.draw(Assets.stop, 490, 850, 46.5f, 47.5f);
		batcher.draw(Assets.cs, 4, 863);
		Assets.font.draw(batcher, scoreString,
				535f - Assets.font.getBounds(scoreString).width, 980f);
		Assets.font.draw(batcher, coinsString, 50f, 925f);
	}

	/**
	 * Covers the world with four background strips, each 240 high, then stacks MENU, RESUME and
	 * RETRY upward from y=280. Each label is raised by the heights of the labels below it plus 10
	 * units, so the three lines land over menuBounds, resumeBounds and retry.
	 */
	private void presentPaused() {
		label = "RETRY";
		secondLabel = "RESUME";
		thirdLabel = "MENU";
		batcher.draw(Assets.backgroundRegion, 0, 720, 540, 240);
		batcher.draw(Assets.backgroundRegion2, 0, 480, 540, 240);
		batcher.draw(Assets.backgroundRegion3, 0, 240, 540, 240);
		batcher.draw(Assets.backgroundRegion4, 0, 0, 540, 240);
		batcher.draw(Assets.pausr, 190, 510);
		batcher.draw(Assets.gearr, 213, 85);
		Assets.font2.draw(
				batcher,
				label,
				270f - Assets.font2.getBounds(label).width / 2,
				300f + Assets.font2.getBounds(secondLabel).height
						+ Assets.font2.getBounds(label).height
						+ Assets.font2.getBounds(thirdLabel).height);
		Assets.font2.draw(batcher, secondLabel, 270f
				- Assets.font2.getBounds(secondLabel).width / 2,
				290f + Assets.font2.getBounds(secondLabel).height
						+ Assets.font2.getBounds(thirdLabel).height);
		Assets.font2.draw(batcher, thirdLabel,
				270f - Assets.font2.getBounds(thirdLabel).width / 2,
				280f + Assets.font2.getBounds(thirdLabel).height);
	}

	/**
	 * Both lines are centred on x=270, the top one 80 units below the 960 top edge and the bottom
	 * one at y=80.
	 */
	private void presentLevelEnd() {
		String topText = "the princess is ...";
		String bottomText = "in another castle!";
		float topWidth = Assets.font.getBounds(topText).width;
		float bottomWidth = Assets.font.getBounds(bottomText).width;
		Assets.font.draw(batcher, topText, 270 - topWidth / 2, 960 - 80);
		Assets.font.draw(batcher, bottomText, 270 - bottomWidth / 2, 80);

	}

	/**
	 * BACK returns to the main menu; the headline is then chosen from world.u in bands 0.2 wide.
	 */
	private void presentGameOver() {
		if (Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(new MainMenuScreen(game, actionResolver));
			
		// Example: u=0.45 fails the tests for 0.2 and 0.4 and passes the one for 0.6, so the
		// headline is "SUPER !". Any value of 0.8 or more gives "TRY AGAIN !".
		if (world.u < 0.2) {
			label = "AWESOME !";
		} else if (world.u<0.4) {
			label = "NICE ONE !";
		} else if (world.u<0.6){
			label = "SUPER !";
		} else if (world.u<0.8){
			label = "AMAZING !";
		} else {
			label = "TRY AGAIN !";
		}
		
		secondLabel = "SCORE: ";
		batcher.draw(Assets.backgroundRegion, 0, 720, 540, 240);
		batcher.draw(Assets.backgroundRegion2, 0, 480, 540, 240);
		batcher.draw(Assets.backgroundRegion3, 0, 240, 540, 240);
		batcher.draw(Assets.backgroundRegion4, 0, 0, 540, 240);
		// Centres "SCORE: " plus the number by subtracting half the width of each part separately
		// from x=270.
		Assets.font2.draw(batcher, secondLabel + scoreString2, 270f - Assets.font2.getBounds(secondLabel).width / 2-Assets.font2.getBounds(scoreString2).width/2, 430f +Assets.font2.getBounds(scoreString2).height);
		Assets.font2.draw(batcher, label, 270f - Assets.font2.getBounds(label).width / 2, 440f+Assets.font2.getBounds(secondLabel).height +  Assets.font2.getBounds(scoreString2).height);
		// label and secondLabel are reused for the restart prompt once the score lines are drawn.
		label = "TAP GEAR LEVER";
		secondLabel = "TO TRY AGAIN";
		Assets.font.draw(batcher, label,
				270f - Assets.font.getBounds(label).width / 2, 270f+Assets.font.getBounds(label).height+Assets.font.getBounds(secondLabel).height);
		Assets.font.draw(batcher, secondLabel,
				270f - Assets.font.getBounds(secondLabel).width / 2, 270f+Assets.font.getBounds(secondLabel).height);
		batcher.draw(Assets.gearr, 213, 100);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	/**
	 * If the app is sent to the background during play, it comes back paused; other states are
	 * left as they are.
	 */
	@Override
	public void pause() {
		if (state == GAME_RUNNING)
			state = GAME_PAUSED;
	}

	@Override
	public void resume() {
	}

	/**
	 * Frees the batch and both particle effects: this screen's and the world's.
	 */
	@Override
	public void dispose() {
		batcher.dispose();
		effect.dispose();
		world.effect.dispose();
	}

}
