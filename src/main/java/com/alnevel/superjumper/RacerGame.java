/*
 * Starts the game by loading the saved settings, creating the shared asset manager and showing the
 * loading screen. Screens that get replaced are disposed only once the frame that replaced them
 * has finished rendering.
 */
package com.alnevel.superjumper;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game: loads the settings and opens the loading screen.
 */
public class RacerGame extends Game {
	ActionResolver actionResolver;
	/** Screens replaced during this frame; each is disposed once the render that replaced it ends. */
	final List<Screen> replaced = new ArrayList<Screen>();

	public RacerGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Settings.load();
		Assets.assetManager = new AssetManager();
		setScreen(new LoadingScreen(this, actionResolver));
	}

	@Override
	public void setScreen(Screen screen) {
		// A screen can switch screens from inside its own render; disposing it at once would free
		// it while that render is still running.
		if (getScreen() != null)
			replaced.add(getScreen());
		super.setScreen(screen);
	}

	@Override
	public void render() {
		super.render();
		// Each replaced screen is disposed once and then dropped from the list.
		for (Screen screen : replaced)
			screen.dispose();
		replaced.clear();
	}
}
