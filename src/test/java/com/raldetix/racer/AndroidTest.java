/*
 * Runs the Android side under Robolectric. It checks the reward alerts that ActionResolverAndroid
 * shows and the coins and unlocks their buttons grant. It also covers the highscore list activity
 * and the VIEW intents for addresses.
 */
package com.raldetix.racer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import rentetia.reckless.car.racing.R;

import com.alnevel.superjumper.Settings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.swarmconnect.SwarmLeaderboard;

/** The phone side: reward alerts, the highscore list and addresses. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTest {
	/**
	 * The store page that the rating buttons must open.
	 */
	static final String MARKET = "market://details?id=rentetia.reckless.car.racing";
	Activity activity;
	ActionResolverAndroid resolver;

	@Before
	public void setUp() throws Exception {
		// Real files and reset settings, so coins granted by the buttons count from zero and can
		// be reloaded.
		Gdx.files = new LwjglFiles();
		Gdx.files.local(Settings.file).delete();
		Settings.coins = 0;
		Settings.car2 = Settings.car3 = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		resolver = new ActionResolverAndroid(activity);
		// The leaderboard's private board map is emptied by reflection, so scores submitted in one
		// test don't show up in another.
		Field boards = SwarmLeaderboard.class.getDeclaredField("boards");
		boards.setAccessible(true);
		((Map<?, ?>) boards.get(null)).clear();
	}

	private AlertDialog alert(int type) {
		resolver.showAlertBox("Get more coins", "", "Review game", type);
		// The dialog is shown through the main looper, so its pending tasks are run before the
		// dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private String button(AlertDialog dialog, int which) {
		View button = dialog.getButton(which);
		// A hidden button comes back as null.
		return button.getVisibility() == View.VISIBLE ? ((TextView) button).getText().toString() : null;
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertMarketOpened() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(MARKET), intent.getData());
	}

	@Test
	public void rewardAlertsShowTheirButtonsAndGrantTheRewards() {
		// Type 4 shows all three buttons; Cancel grants nothing and opens nothing.
		AlertDialog dialog = alert(4);
		assertEquals("Rate now", button(dialog, DialogInterface.BUTTON_POSITIVE));
		assertEquals("Review game", button(dialog, DialogInterface.BUTTON_NEUTRAL));
		assertEquals("Cancel", button(dialog, DialogInterface.BUTTON_NEGATIVE));
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, Settings.coins);
		assertNull(shadowOf(activity).getNextStartedActivity());

		// Rate now on type 4 gives 50 coins, unlocks car2 and opens the store page.
		press(alert(4), DialogInterface.BUTTON_POSITIVE);
		assertEquals(50, Settings.coins);
		assertTrue(Settings.car2);
		assertMarketOpened();

		// Type 1 has no Rate now button. Its neutral button adds 75, making 125, unlocks car3 and
		// opens the store page, and the coins are saved.
		dialog = alert(1);
		assertNull(button(dialog, DialogInterface.BUTTON_POSITIVE));
		press(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(125, Settings.coins);
		assertTrue(Settings.car3);
		assertMarketOpened();
		Settings.coins = 0;
		Settings.load();
		assertEquals(125, Settings.coins);

		// Type 2 keeps Rate now but drops the neutral button.
		dialog = alert(2);
		assertEquals("Rate now", button(dialog, DialogInterface.BUTTON_POSITIVE));
		assertNull(button(dialog, DialogInterface.BUTTON_NEUTRAL));

		// Any other title shows the given message as it is.
		resolver.showAlertBox("Unlock car", "To unlock this car you have to collect 50 coins.", "Review game", 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("To unlock this car you have to collect 50 coins.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Type 5 only says that more ways are coming, with no reward button.
		dialog = alert(5);
		assertEquals("More ways to get more coins are coming soon!", shadowOf(dialog).getMessage().toString());
		assertNull(button(dialog, DialogInterface.BUTTON_POSITIVE));
	}

	private HighscoreActivity highscores() {
		// showMyList starts the highscore activity, which is then built from that intent.
		resolver.showMyList();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(HighscoreActivity.class, intent).setup().get();
	}

	@Test
	public void highscoreListShowsTheScoresBestFirstAndScrollsToTheUser() {
		// Thirty scores, from 10 to 300.
		for (int score = 10; score <= 300; score += 10)
			SwarmLeaderboard.submitScore(6657, score);
		ListView list = highscores().findViewById(R.id.leaderboard_items_list);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(30, list.getAdapter().getCount());
		// The best score comes first, with rank 1.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1", ((TextView) row.findViewById(R.id.leaderboard_list_item_rank)).getText().toString());
		assertEquals("You", ((TextView) row.findViewById(R.id.leaderboard_list_item_name)).getText().toString());
		assertEquals("300", ((TextView) row.findViewById(R.id.leaderboard_list_item_score)).getText().toString());
		// The list is scrolled so the last row is in view and the first row is not.
		assertEquals(29, list.getLastVisiblePosition());
		assertTrue(list.getFirstVisiblePosition() > 0);
	}

	@Test
	public void highscoreListWithoutABoardSaysNoInternet() {
		// With no scores submitted there is no board, so a toast is shown and the list stays
		// hidden.
		ListView list = highscores().findViewById(R.id.leaderboard_items_list);
		assertEquals("No internet. Couldn't load highscores.", ShadowToast.getTextOfLatestToast());
		assertFalse(list.getVisibility() == View.VISIBLE);
	}

	@Test
	public void openUriStartsAViewIntent() {
		// Any address is opened with a VIEW intent that carries it unchanged.
		resolver.openUri("http://localhost/racer");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/racer"), intent.getData());
	}
}
