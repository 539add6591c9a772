/*
 * Options screen that toggles music and the effect setting, saving every change through Settings.
 * On each render, update turns a new tap into the 540x960 virtual space and flips whichever
 * toggle's rectangle contains it. Then draw handles the back key, paints the opaque background
 * strips with blending off, and draws the logo, labels and on/off switch images from the current
 * Settings values. Because update runs first, a toggle shows its new state in the same frame.
 */
package com.alnevel.superjumper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen implements Screen {
	private static final float ASPECT_RATIO = 9f/16f;
	public static final int VIRTUAL_WIDTH = 540;
	public static final int VIRTUAL_HEIGHT = 960;
	private Rectangle _viewport = null;
	
	Game game;
	ActionResolver actionResolver;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle soundBounds;
	Rectangle effectBounds;
	Vector3 touchPoint;

	public HelpScreen(Game game, ActionResolver actionResolver) {
		this.game = game;
		this.actionResolver = actionResolver;
		guiCam = new OrthographicCamera(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		guiCam.position.set(VIRTUAL_WIDTH / 2, VIRTUAL_HEIGHT / 2, 0);
		batcher = new SpriteBatch();
		// Both areas are 287x72 and start at the same corners where draw places the two switch
		// images.
		soundBounds = new Rectangle(134,338,287,72);
		effectBounds = new Rectangle(134, 116, 287, 72);
		touchPoint = new Vector3();
		
		// Keeps the Android back key inside the app so draw can return to the menu.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	public void update(float deltaTime) {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(),
					Gdx.input.getY(), 0));

			// The two checks are independent, but the rectangles do not overlap (y 116..188 and
			// 338..410), so one tap changes at most one setting.
			if (OverlapTester.pointInRectangle(effectBounds, touchPoint.x,
					touchPoint.y)) {
				Settings.effectEnabled = !Settings.effectEnabled;
				Settings.save();
			}
			
			if (OverlapTester.pointInRectangle(soundBounds, touchPoint.x,
					touchPoint.y)) {
				// Music follows the sound setting at once; pausing rather than stopping lets play
				// resume from the same point.
				Settings.soundEnabled = !Settings.soundEnabled;
				Settings.save();
				if (Settings.soundEnabled)
					Assets.music.play();
				else
					Assets.music.pause();
			}
				
		}
	}



	/**
	 * The BACK check is done here rather than in update; after it switches screens, the rest of
	 * this draw still runs once.
	 */
	public void draw(float deltaTime) {
		//do obslugi przycisku wstecz na androidzie
		if (Gdx.input.isKeyPressed(Keys.BACK))
			game.setScreen(new MainMenuScreen(game, actionResolver));
		//czyscimy ekran na czarno
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		//ustawiamy wirtualna kamere
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		//tlo rysujemy bez blendowania
		batcher.disableBlending();
		//malujemy tlo
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 720, 540, 240);
		batcher.draw(Assets.backgroundRegion2, 0, 480, 540, 240);
		batcher.draw(Assets.backgroundRegion3, 0, 240, 540, 240);
		batcher.draw(Assets.backgroundRegion4, 0, 0, 540, 240);
		batcher.end();

		// Blending is turned back on for the overlay images drawn over the background.
		batcher.enableBlending();
		//i rysujemy wszystkie opcje
		batcher.begin();
		batcher.draw(Assets.optionsr, 39, 442);
		batcher.draw(Assets.optionsr2, 230, 225);
		batcher.draw(Assets.logo, 19, 803);
		// One pair of on/off images serves both toggles; each picks its image from its own
		// Settings flag.
		batcher.draw(Settings.soundEnabled ? Assets.sonr : Assets.sofr, 134, 338);
		batcher.draw(Settings.effectEnabled ? Assets.sonr : Assets.sofr, 134, 116);

		batcher.end();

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
