/*
 * Android entry point: builds the game with an Android ActionResolver bound to this activity and
 * hands it to libGDX to run.
 */
package com.raldetix.racer;

import android.os.Bundle;

import com.alnevel.superjumper.RacerGame;
import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The launcher activity: runs the game with GL 1, which the game draws with.
 */
public class MainActivity extends AndroidApplication {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new RacerGame(new ActionResolverAndroid(this)), false);
	}
}
