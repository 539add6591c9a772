package com.alnevel.superjumper;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

/**
 * The game: loads the settings and opens the loading screen.
 */
public class RacerGame extends Game {
	ActionResolver actionResolver;

	public RacerGame(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Settings.load();
		Assets.assetManager = new AssetManager();
		setScreen(new LoadingScreen(this, actionResolver));
	}
}
