/*
 * Base class for the desktop tests. Before each test it replaces textures, sprite batches and
 * cameras with construction mocks, stubs the Gdx services and uses real local files. It also
 * resets the static Settings and deletes the saved file, so no test sees another test's values.
 * touch and release script the input that the screens poll each frame.
 */
package com.alnevel.superjumper;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import org.junit.After;
import org.junit.Before;
import org.mockito.MockedConstruction;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Runs the game's classes without a GPU or natives: textures, batches and cameras are construction
 * mocks, the Gdx services plain mocks, files real. Touches are given in the screens' GUI units.
 */
public abstract class GdxTest {
	MockedConstruction<Texture> textures;
	MockedConstruction<SpriteBatch> batches;
	MockedConstruction<OrthographicCamera> cameras;
	Input input;
	Music music;
	ActionResolver resolver;
	RacerGame game;

	@Before
	public void setUpGdx() throws Exception {
		// Sizes come back as 1024 rather than the mock default of 0.
		textures = mockConstruction(Texture.class, (texture, context) -> {
			when(texture.getWidth()).thenReturn(1024);
			when(texture.getHeight()).thenReturn(1024);
		});
		batches = mockConstruction(SpriteBatch.class,
				(batch, context) -> when(batch.getColor()).thenReturn(new Color(1, 1, 1, 1)));
		// A construction mock skips the real constructor, so the camera's public vectors and
		// matrices are set by hand to keep them from being null.
		cameras = mockConstruction(OrthographicCamera.class, (camera, context) -> {
			set(camera, "position", new Vector3());
			set(camera, "frustum", new Frustum());
			set(camera, "combined", new Matrix4());
		});
		Gdx.input = input = mock(Input.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(540);
		when(Gdx.graphics.getHeight()).thenReturn(960);
		Gdx.audio = mock(Audio.class);
		music = mock(Music.class);
		// One shared music mock lets tests verify play and pause; every sound gets a mock of its
		// own.
		when(Gdx.audio.newMusic(any())).thenReturn(music);
		when(Gdx.audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
		Gdx.gl = mock(GLCommon.class);
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Desktop);
		Gdx.files = new LwjglFiles();
		// Settings is static and the file stays on disk between tests, so both are reset here.
		Gdx.files.local(Settings.file).delete();
		Settings.soundEnabled = Settings.effectEnabled = true;
		Settings.coins = Settings.car = 0;
		Settings.car2 = Settings.car3 = false;
		Settings.ts = 20;
		Settings.acc = 7;
		Settings.st = 11;
		game = new RacerGame(resolver = mock(ActionResolver.class));
	}

	@After
	public void tearDownGdx() {
		// Construction mocks stay active until closed; closing them lets the next setUp register
		// them again.
		textures.close();
		batches.close();
		cameras.close();
	}

	private static void set(Camera camera, String name, Object value) throws Exception {
		// getField finds only public fields, which these fields on Camera are.
		java.lang.reflect.Field field = Camera.class.getField(name);
		field.setAccessible(true);
		field.set(camera, value);
	}

	/** One frame with a new touch at (x, y) in GUI units. */
	void touch(float x, float y) {
		// Stubs persist, so the touch is seen again on every frame until release or another touch
		// replaces it.
		when(input.justTouched()).thenReturn(true);
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn((int) x);
		when(input.getY()).thenReturn((int) y);
	}

	void release() {
		when(input.justTouched()).thenReturn(false);
		when(input.isTouched()).thenReturn(false);
	}

	/**
	 * A Sprite is a TextureRegion, so comparing the texture and the region origin tells which
	 * asset region a sprite was built from.
	 */
	static boolean same(TextureRegion a, TextureRegion b) {
		return a.getTexture() == b.getTexture() && a.getRegionX() == b.getRegionX()
				&& a.getRegionY() == b.getRegionY();
	}
}
