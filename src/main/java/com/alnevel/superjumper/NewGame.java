/*
 * Lets the player pick one of four cars before starting a run, showing each car's speed,
 * acceleration and steering as rows of five icons. The index sam (0 to 3) drives everything:
 * update moves it with the arrow buttons and starts tweens that slide and fade the car sprites.
 * draw picks the stat counts and the play or unlock button from it, and the play button copies it
 * and matching stats into Settings. Cars 1, 2 and 3 need 50, 150 and 250 coins; the same
 * thresholds appear in the constructor, resume, draw and the play handler. One TweenManager,
 * advanced in draw, runs both the car slides and the bobbing coin.
 */
package com.alnevel.superjumper;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class NewGame implements Screen {
	/* Common dimension settings with all screens */
	public static final int VIRTUAL_WIDTH = 540;
	public static final int VIRTUAL_HEIGHT = 960;
	private static final float ASPECT_RATIO = VIRTUAL_WIDTH / (float) VIRTUAL_HEIGHT;
	/**
	 * Holds every tween started on this screen; tweens only move when draw calls its update with
	 * the frame time.
	 */
	private TweenManager tweenManager = new TweenManager();
	private Rectangle _viewport = null;
	
	Game game;
	ActionResolver actionResolver;
	OrthographicCamera guiCam;
	SpriteBatch batcher;
	Rectangle soundBounds;
	Rectangle playBounds;
	Rectangle rightArrowBounds;
	Rectangle leftArrowBounds;
	Rectangle coinBounds;
	Vector3 touchPoint;
	Sprite cs;
	Sprite mlCar;
	Sprite h2CarSprite;
	Sprite h3CarSprite;
	Sprite h4CarSprite;
	/**
	 * Index of the car on display, 0 to 3; the arrow handlers only step it inside that range, and
	 * the play handler writes it to Settings.car.
	 */
	public int sam;
	Sprite coin;
	/**
	 * Filled and empty icon counts for the three stat rows; draw sets them from sam every frame,
	 * and in each case a pair adds up to five.
	 */
	int speedFilled = 2;
	int speedEmpty = 3;
	int accFilled;
	int accEmpty;
	int steerFilled;
	int steerEmpty;
	/**
	 * Code passed to showAlertBox, chosen from Settings.car2 and Settings.car3 just before each
	 * alert.
	 */
	int alertType;

	public NewGame(Game game, ActionResolver actionResolver) {
		this.game = game;
		this.actionResolver = actionResolver;

		guiCam = new OrthographicCamera(VIRTUAL_WIDTH, VIRTUAL_HEIGHT);
		guiCam.position.set(VIRTUAL_WIDTH / 2, VIRTUAL_HEIGHT / 2, 0);
		batcher = new SpriteBatch();

		soundBounds = new Rectangle(389,362,93,95);
		playBounds = new Rectangle(219,109,108,52);
		
		rightArrowBounds = new Rectangle(387,391,70,80);
		leftArrowBounds = new Rectangle(90,391,69,84);
		coinBounds = new Rectangle(459,506,76,128);
		touchPoint = new Vector3();
		// The Sprite accessor must be registered before any Tween.to on a Sprite below, so the
		// tween engine can read and set sprite position and alpha.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		mlCar = new Sprite(Assets.orange);
		
		// Each car after the first gets its normal or locked texture from the coin count at
		// construction; resume repeats the same choice.
		if(Settings.coins >= 50) {
			h2CarSprite = new Sprite(Assets.h4);
		} else {
			h2CarSprite = new Sprite(Assets.h4lock);
		}
		if(Settings.coins >= 150) {
			h3CarSprite = new Sprite(Assets.h2);
		} else {
			h3CarSprite = new Sprite(Assets.h2lock);
		}
		if(Settings.coins >= 250) {
			h4CarSprite = new Sprite(Assets.h3);
		} else {
			h4CarSprite = new Sprite(Assets.h3lock);
		}
		// The first car starts centred at x=235; the others wait at x=540, the right edge of the
		// canvas, until an arrow slides them in.
		mlCar.setPosition(235, 350);
		h2CarSprite.setPosition(540, 350);
		h3CarSprite.setPosition(540, 350);
		h4CarSprite.setPosition(540, 350);
		sam = 0;
		coin = new Sprite(Assets.cs);
		coin.setPosition(480, 510);
		// Bobs the coin icon between y 510 and 570, 1.5 seconds each way with quadratic easing;
		// repeat(-1, 0f) loops it endlessly with no pause between rounds.
		Timeline.createSequence()
		.push(Tween.to(coin, SpriteAccessor.POSITION_XY, 1.5f).target(480, 570).ease(Quad.INOUT))
		.push(Tween.to(coin, SpriteAccessor.POSITION_XY, 1.5f).target(480, 510).ease(Quad.INOUT))
		.repeat(-1, 0f)
		.start(tweenManager);
	}

	public void update(float deltaTime) {
		// Catching the back key stops the system from handling it, so the check below can return
		// to the main menu instead.
		Gdx.input.setCatchBackKey(true);
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			game.setScreen(new MainMenuScreen(game, actionResolver));
		}
		
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),0));
			// The flag chain is checked in order, so when both car2 and car3 are set the first
			// branch wins with code 5, even though each single flag has its own code.
			if (OverlapTester.pointInRectangle(coinBounds, touchPoint.x, touchPoint.y)) {
				if(Settings.car2 && Settings.car3) {
					alertType =5;
				} else if(Settings.car3) {
					alertType = 2;
				} else if(Settings.car2) {
					alertType = 1;
				} else {
					alertType = 4;
				}
				Assets.playEffect(Assets.clickSound);
				actionResolver.showAlertBox("Get more coins","", "Review game", alertType);
			}
			// The play handler uses the same chain but gives 3, not 5, when both flags are set.
			if (OverlapTester.pointInRectangle(playBounds, touchPoint.x, touchPoint.y)) {
				if(Settings.car2 && Settings.car3) {
					alertType =3;
				} else if(Settings.car3) {
					alertType = 2;
				} else if(Settings.car2) {
					alertType = 1;
				} else {
					alertType = 4;
				}
				Assets.playEffect(Assets.clickSound);				
				// The chosen car and its stats are written and saved before the coin check, so a
				// locked car still updates Settings.car, ts, acc and st even though only the
				// unlock alert appears.
				Settings.car = sam;
				if(sam == 0) {
					Settings.ts = 20;
					Settings.acc = 7;
					Settings.st = 11;
					Settings.save();
					game.setScreen(new GameScreen(game, actionResolver));
				} else if(sam == 1) {
					Settings.ts = 21;
					Settings.acc = 8;
					Settings.st = 11;
					Settings.save();
					if(Settings.coins < 50) { actionResolver.showAlertBox("Unlock car","To unlock this car you have to collect 50 coins.", "Review game", alertType); }
					else { game.setScreen(new GameScreen(game, actionResolver)); }
				} else if(sam == 2) {
					Settings.ts = 22;
					Settings.acc = 9;
					Settings.st = 12;
					Settings.save();
					if(Settings.coins < 150) { actionResolver.showAlertBox("Unlock car","To unlock this car you have to collect 150 coins.", "Review game", alertType); }
					else { game.setScreen(new GameScreen(game, actionResolver)); }
				} else if(sam == 3) {
					Settings.ts = 23;
					Settings.acc = 9;
					Settings.st = 13;
					Settings.save();
					if(Settings.coins < 250) { actionResolver.showAlertBox("Unlock car","To unlock this car you have to collect 250 coins.", "Review game", alertType); }
					else { game.setScreen(new GameScreen(game, actionResolver)); }
				}
			} else if (OverlapTester.pointInRectangle(rightArrowBounds, touchPoint.x, touchPoint.y)) {
				// Right arrow moves one car forward: the shown car slides to x=0 and fades to
				// alpha 0 while the next slides from x=540 to 235 and fades in, all over 0.5 s. At
				// sam 3 nothing happens and no click plays.
				if(sam >= 0 && sam < 3) {
					Assets.playEffect(Assets.clickSound);
					if(sam == 0) {
						sam += 1;
						Tween.to(mlCar, SpriteAccessor.POSITION_XY, .5f).target(0, 350).start(tweenManager);
						Tween.to(mlCar, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
						Tween.to(h2CarSprite, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
						Tween.to(h2CarSprite, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					} else if(sam == 1) {
						sam += 1;
						Tween.to(h2CarSprite, SpriteAccessor.POSITION_XY, .5f).target(0, 350).start(tweenManager);
						Tween.to(h2CarSprite, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
						Tween.to(h3CarSprite, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
						Tween.to(h3CarSprite, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					} else if(sam == 2) {
						sam += 1;
						Tween.to(h3CarSprite, SpriteAccessor.POSITION_XY, .5f).target(0, 350).start(tweenManager);
						Tween.to(h3CarSprite, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
						Tween.to(h4CarSprite, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
						Tween.to(h4CarSprite, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					}
				}
				return;
			} else if (OverlapTester.pointInRectangle(leftArrowBounds, touchPoint.x, touchPoint.y)) {
				// Left arrow reverses that step: the shown car slides back out to x=540 and fades,
				// while the previous one returns from x=0 to 235 and fades in. At sam 0 nothing
				// happens.
				if(sam > 0 && sam <=3) {
				Assets.playEffect(Assets.clickSound);
				if(sam == 1) {
					sam -= 1;
					Tween.to(mlCar, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
					Tween.to(mlCar, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					Tween.to(h2CarSprite, SpriteAccessor.POSITION_XY, .5f).target(540, 350).start(tweenManager);
					Tween.to(h2CarSprite, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
				} else if(sam == 2) {
					sam -= 1;
					Tween.to(h2CarSprite, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
					Tween.to(h2CarSprite, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					Tween.to(h3CarSprite, SpriteAccessor.POSITION_XY, .5f).target(540, 350).start(tweenManager);
					Tween.to(h3CarSprite, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
				} else if(sam == 3) {
					sam -= 1;
					Tween.to(h3CarSprite, SpriteAccessor.POSITION_XY, .5f).target(235, 350).start(tweenManager);
					Tween.to(h3CarSprite, SpriteAccessor.ALPHA, .5f).target(1).start(tweenManager);
					Tween.to(h4CarSprite, SpriteAccessor.POSITION_XY, .5f).target(540, 350).start(tweenManager);
					Tween.to(h4CarSprite, SpriteAccessor.ALPHA, .5f).target(0).start(tweenManager);
				}}
				return;
			}
		}
	}

	public void draw(float deltaTime) {
		GLCommon gl = Gdx.gl;
		gl.glClearColor(0, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Tweens advance here by the frame time before anything is drawn, so this frame's sprite
		// positions and alpha are already applied.
		tweenManager.update(deltaTime);
		guiCam.update();
		Gdx.gl.glViewport((int)_viewport.x, (int)_viewport.y, (int)_viewport.width, (int)_viewport.height);
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();
		batcher.draw(Assets.backgroundRegion, 0, 720, 540, 240);
		batcher.draw(Assets.backgroundRegion2, 0, 480, 540, 240);
		batcher.draw(Assets.backgroundRegion3, 0, 240, 540, 240);
		batcher.draw(Assets.backgroundRegion4, 0, 0, 540, 240);	
		batcher.end();
		batcher.enableBlending();
		batcher.begin();
		mlCar.draw(batcher);
		h2CarSprite.draw(batcher);
		h3CarSprite.draw(batcher);
		h4CarSprite.draw(batcher);
		coin.draw(batcher);
		batcher.draw(Assets.cyc, 101, 527);
		//not left
		if(sam != 0) { batcher.draw(Assets.arrow2, 107, 406); }
		//not right
		if(sam != 3) { batcher.draw(Assets.arrow, 410, 406); }
		batcher.draw(Assets.ts, 40, 294);
		// Per-car stats and button choice. For example, sam 2 gives speed 4 filled and 1 empty,
		// and shows the play button only at 150 coins or more; otherwise the unlock button is
		// drawn at x=194.
		if(sam == 0) {
			speedFilled = 2;
			speedEmpty = 3;
			accFilled = 3;
			accEmpty = 2;
			steerFilled = 2;
			steerEmpty = 3;
			batcher.draw(Assets.play, 219, 109);
		} else if(sam == 1) {
			speedFilled = 3;
			speedEmpty = 2;
			accFilled = 4;
			accEmpty = 1;
			steerFilled = 2;
			steerEmpty = 3;
			if(Settings.coins >= 50) {
			batcher.draw(Assets.play, 219, 109); } else { batcher.draw(Assets.unlock, 194, 109); }
		} else if(sam == 2) {
			speedFilled = 4;
			speedEmpty = 1;
			accFilled = 5;
			accEmpty = 0;
			steerFilled = 3;
			steerEmpty = 2;
			if(Settings.coins >= 150) {
			batcher.draw(Assets.play, 219, 109); } else { batcher.draw(Assets.unlock, 194, 109); }
		} else if(sam == 3) {
			speedFilled = 5;
			speedEmpty = 0;
			accFilled = 5;
			accEmpty = 0;
			steerFilled = 4;
			steerEmpty = 1;
			if(Settings.coins >= 250) {
			batcher.draw(Assets.play, 219, 109); } else { batcher.draw(Assets.unlock, 194, 109); }
		}
		// Each row draws filled icons from x=224 in 50-pixel steps, then the empty icons after
		// them; with speedFilled 3 the filled ones land at 224, 274 and 324 and the two empty ones
		// at 374 and 424.
		for(int i = speedFilled -1; i >= 0; i--) {
		batcher.draw(Assets.cs, 224 + i * 50, 295); }
		for(int i = speedEmpty -1; i >= 0; i--) {
			batcher.draw(Assets.css, 224 + speedFilled * 50 + i * 50, 295); }
		for(int i = accFilled -1; i >= 0; i--) {
			batcher.draw(Assets.cs, 224 + i * 50, 240); }
		for(int i = accEmpty -1; i >= 0; i--) {
			batcher.draw(Assets.css, 224 + accFilled * 50 + i * 50, 240); }
		for(int i = steerFilled -1; i >= 0; i--) {
			batcher.draw(Assets.cs, 224 + i * 50, 190); }
		for(int i = steerEmpty -1; i >= 0; i--) {
			batcher.draw(Assets.css, 224 + steerFilled * 50 + i * 50, 190); }
		batcher.draw(Assets.acc, 42, 239);
		batcher.draw(Assets.ster, 42, 189);
		batcher.draw(Assets.logo, 19, 803);
		// The coin count is centred on x=500 by subtracting half its text width, so a
		// 40-pixel-wide number starts at x=480.
		Assets.font.draw(batcher, String.valueOf(Settings.coins), 500 - Assets.font.getBounds(String.valueOf(Settings.coins)).width / 2, 520);
		batcher.end();
	}

	@Override
	public void render(float delta) {
		update(delta);
		draw(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Same letterboxing as the main menu: the canvas keeps its 540:960 shape, is scaled to fit
		// the tighter window side and is centred with crop offsets; a 1080×1920 window matches
		// exactly, giving scale 2 and no crop.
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
		// Settings are saved on pause; resume loads them back.
		Settings.save();
	}

	@Override
	public void resume() {
		// After reloading Settings, the three later cars get their normal or locked texture again
		// from the current coin count, using the same thresholds as the constructor.
		Settings.load();
		Gdx.app.log("coins", String.valueOf(Settings.coins));
		if(Settings.coins >= 50) {
			h2CarSprite.setRegion(Assets.h4);
		} else {
			h2CarSprite.setRegion(Assets.h4lock);
		}
		if(Settings.coins >= 150) {
			h3CarSprite.setRegion(Assets.h2);
		} else {
			h3CarSprite.setRegion(Assets.h2lock);
		}
		if(Settings.coins >= 250) {
			h4CarSprite.setRegion(Assets.h3);
		} else {
			h4CarSprite.setRegion(Assets.h3lock);
		}
	}

	@Override
	public void dispose() {
		batcher.dispose();
	}
}
