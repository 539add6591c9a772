/*
 * Shows a loading bar while Assets.assetManager loads, then goes to the main menu once loading is
 * done and the screen is touched. show creates the 320x480 camera and batch, blocks on
 * finishLoading for assets already queued so the bar graphics exist, and then calls Assets.load.
 * Each render eases the displayed percent toward the manager's real progress. It moves the bar
 * head to startX + endX * percent and shrinks the black cover by the same fraction.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class LoadingScreen implements Screen {

	private Actor loadingBar;

	Game game;
	ActionResolver actionResolver;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	private Stage stage;

	private float startX, endX;

	float krawedzx;
	float czarnyw;

	float pasekx;
	float paseky;

	private float percent;

	private TextureRegion logo;
	private TextureRegion loadingFrame;
	private TextureRegion loadingBarHidden;
	private TextureRegion screenBg;
	private TextureRegion loadingBg;

	public LoadingScreen(Game game, ActionResolver actionResolver) {
		this.game = game;
		this.actionResolver = actionResolver;
	}

	@Override
	public void show() {

		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(160, 240, 0);
		batcher = new SpriteBatch();

		// Blocks until everything already queued is loaded, so the logo and bar regions used in
		// render are available before the first frame.
		Assets.assetManager.finishLoading();

		pasekx = 9.699997f;
		paseky = 224.8f;
		krawedzx = pasekx;
		czarnyw = 310;
		Assets.load();
	}

	@Override
	public void render(float delta) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(1, 1, 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Moves percent 10% of the way toward real progress each frame: with percent 0.5 and
		// progress 1.0, the new value is 0.55, so the bar glides instead of jumping.
		percent = Interpolation.linear.apply(percent, Assets.assetManager.getProgress(), 0.1f);
		startX = 9.699997f;
		endX = 310.3f;
		// At percent 0 the head sits at x=9.7; at 1 it reaches 9.7 + 310.3 = 320, the right edge
		// of the 320-wide view.
		krawedzx = startX + endX * percent;

		//ubytek czarnego
		czarnyw = 306 - percent * (306);

		// update() both advances loading and reports whether it is finished. The && operator
		// evaluates it first, so loading advances every frame whether or not the screen is
		// touched.
		if (Assets.assetManager.update() && Gdx.input.isTouched())
			game.setScreen(new MainMenuScreen(game, actionResolver));

		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.begin();

		batcher.draw(Assets.logo, 58, 306, 204, 68);
		batcher.draw(Assets.pasek, pasekx, paseky, 300.6f, 29.4f);

		//czarne tlo pomniejszane w miare postepu ladowania
		batcher.draw(Assets.loadingBg, krawedzx + 19.8f, 223.8f, czarnyw, 32.4f);
		//paski
		batcher.draw(Assets.loadingFrame, -2f, 220.8f, 324f, 38.4f);

		// Drawn last so the 19.8-wide head sits on top of the frame, just left of where the black
		// cover starts.
		batcher.draw(Assets.loadingBarHidden, krawedzx, 223.8f, 19.8f, 32.4f);

		batcher.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
