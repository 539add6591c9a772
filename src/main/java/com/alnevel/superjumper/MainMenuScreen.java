/*
 * Shows the title menu on a fixed 540×960 virtual canvas and turns taps into navigation. Each
 * frame, render runs update, which tests a new touch against the button rectangles and then
 * switches screen, opens leaderboards, or saves and exits. It then runs draw, which paints four
 * background strips and the menu art. draw reads the viewport rectangle that resize builds, so
 * resize has to have run before the first draw.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.swarmconnect.Swarm;

public class MainMenuScreen implements Screen {
	/* Common dimension settings with all screens */
	public static final int VIRTUAL_WIDTH = 540;
	public static final int VIRTUAL_HEIGHT = 960;
	/**
	 * Width over height of the virtual canvas, 540/960 = 0.5625; resize compares the window's
	 * ratio with it to decide whether bars go at the sides or at the top and bottom.
	 */
	private static final float ASPECT_RATIO = VIRTUAL_WIDTH / (float) VIRTUAL_HEIGHT;
	/**
	 * Letterboxed drawing area in window pixels, rebuilt on every resize and passed to glViewport
	 * by draw; it is null until the first resize.
	 */
	private Rectangle _viewport = null;
	
	Game game;
	ActionResolver actionResolver;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle soundBounds;
	Rectangle playBounds;
	Rectangle highscoresBounds;
	Rectangle optionsBounds;
	Rectangle quitBounds;
	Vector3 touchPoint;

	public MainMenuScreen(Game game, ActionResolver actionResolver) {
		this.game = game;
		this.actionResolver = actionResolver;

		guiCam = new OrthographicCamera(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		// Centring the camera at (270, 480) makes its view span 0..540 by 0..960, so the bounds
		// rectangles and draw positions are all in that virtual space.
		guiCam.position.set(VIRTUAL_WIDTH / 2, VIRTUAL_HEIGHT / 2, 0);
		batcher = new SpriteBatch();

		soundBounds = new Rectangle(389,362,93,95);
		playBounds = new Rectangle(135,451,289,72);
		highscoresBounds = new Rectangle(124,345,308,72);
		optionsBounds = new Rectangle(153,227,246,72);
		quitBounds = new Rectangle(218,116,134,72);
		touchPoint = new Vector3();
	}

	public void update(float deltaTime) {
		Gdx.input.setCatchBackKey(false);

		if (Gdx.input.justTouched()) {
			// unproject turns the window touch position into camera coordinates so it can be
			// tested against the virtual-space rectangles; touchPoint is reused, so no vector is
			// allocated per tap.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			if (OverlapTester.pointInRectangle(playBounds, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				game.setScreen(new NewGame(game, actionResolver));
				// Returning skips the remaining button checks once one button has handled the tap.
				return;
			}

			if (OverlapTester.pointInRectangle(highscoresBounds, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				Swarm.showLeaderboards();
				return;
			}

			if (OverlapTester.pointInRectangle(optionsBounds, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				game.setScreen(new HelpScreen(game, actionResolver));
				return;
			}

			if (OverlapTester.pointInRectangle(quitBounds, touchPoint.x, touchPoint.y)) {
				Assets.playEffect(Assets.clickSound);
				// Settings are saved before exit so they are written when the app closes.
				Settings.save();
				Gdx.app.exit();
				return;
			}
		}
	}

	public void draw(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.update();
		Gdx.gl.glViewport((int)_viewport.x, (int)_viewport.y, (int)_viewport.width, (int)_viewport.height);
		batcher.setProjectionMatrix(guiCam.combined);
		// The background strips are drawn with blending off as one opaque pass; each is 240 high,
		// so four stacked at y 0, 240, 480 and 720 fill the 960-high canvas.
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 720, 540, 240);
		batcher.draw(Assets.backgroundRegion2, 0, 480, 540, 240);
		batcher.draw(Assets.backgroundRegion3, 0, 240, 540, 240);
		batcher.draw(Assets.backgroundRegion4, 0, 0, 540, 240);	
		batcher.end();

		// Blending is turned back on for the menu image and logo, which are drawn over the
		// background.
		batcher.enableBlending();
		batcher.begin();
		batcher.draw(Assets.menu2tr, 108, 120);
		batcher.draw(Assets.logo, 19, 803);
		batcher.end();
		
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Example: a 1280×1920 window has ratio 0.667, wider than 0.5625, so scale = 1920/960 = 2,
		// the canvas becomes 1080×1920 and crop.x = (1280 − 1080)/2 = 100, giving 100-pixel bars
		// at the sides; a taller 1080×2400 window also gets scale 2 but crop.y = 240 instead.
		float aspectRatio = (float) width / (float) height;
		Vector2 crop = new Vector2(0f, 0f);
		
		float scale = 1f;
		if (aspectRatio > ASPECT_RATIO) {
			scale = (float) height / (float) VIRTUAL_HEIGHT;
			crop.x = (width - VIRTUAL_WIDTH * scale) / 2f;
		} else if (aspectRatio < ASPECT_RATIO) {
			scale = (float) width / (float) VIRTUAL_WIDTH;
			crop.y = (height - VIRTUAL_HEIGHT * scale) / 2f;
		} else {
			scale = (float) width / (float) VIRTUAL_WIDTH;
		}
		
		float w = (float) VIRTUAL_WIDTH * scale;
		float h = (float) VIRTUAL_HEIGHT * scale;
		_viewport = new Rectangle(crop.x, crop.y, w, h);
	}
	
	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
		// Settings are saved whenever the app is paused.
		Settings.save();
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
