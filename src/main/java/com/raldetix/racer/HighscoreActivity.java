/*
 * Shows a Swarm leaderboard page centred on the current user through two asynchronous steps.
 * onCreate reads optional extras and asks Swarm for the leaderboard by id. Its callback stores the
 * board in a static field and requests the user's page of scores over all dates. The second
 * callback fills the ListView and scrolls to the user's row. If the first step fails, a toast is
 * shown, and a null score list leaves the list untouched.
 */
package com.raldetix.racer;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import rentetia.reckless.car.racing.R;

import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmActivity;
import com.swarmconnect.SwarmLeaderboard;
import com.swarmconnect.SwarmLeaderboardScore;

import java.util.ArrayList;
import java.util.List;

public class HighscoreActivity extends SwarmActivity{

	public static String SUBMIT_SCORE_KEY = "submit_score";
	public static String SCORE_KEY = "score";
	protected static SwarmLeaderboard leaderboard;
	private ListView listView;
	/**
	 * Set only from the SUBMIT_SCORE_KEY extra, and score is read only when it is true; otherwise
	 * score stays 0.
	 */
	boolean isSubmitScoreIntent = false;
	private int score = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highscore);

		if(getIntent()!=null&&getIntent().getExtras()!=null){
			isSubmitScoreIntent = getIntent().getBooleanExtra(SUBMIT_SCORE_KEY, false);
			if(isSubmitScoreIntent){
				score =getIntent().getIntExtra(SCORE_KEY, 0); 
			}
		}
		listView = (ListView) this.findViewById(R.id.leaderboard_items_list);
		// Returns before data arrives, so the list is filled later, inside the callbacks.
		SwarmLeaderboard.getLeaderboardById(6657, callback);

	}
	private void showLeaderBoardList(){
		leaderboard.getPageOfScoresForCurrentUser(SwarmLeaderboard.DateRange.ALL, gotScoresCB);
	}

	private SwarmLeaderboard.GotLeaderboardCB callback = new SwarmLeaderboard.GotLeaderboardCB() {
		@Override
		public void gotLeaderboard(SwarmLeaderboard callbackLeaderboard) {
			if (callbackLeaderboard != null) {
				// Static, so the board is shared by every instance of this activity.
				leaderboard = callbackLeaderboard;
				showLeaderBoardList();
			} else
				Toast.makeText(
						getApplicationContext(),
						"No internet. Couldn't load highscores." ,Toast.LENGTH_LONG).show();

		}
	};

	private SwarmLeaderboard.GotScoresCB gotScoresCB = new SwarmLeaderboard.GotScoresCB() {
		@Override
		public void gotScores(int numScores, List<SwarmLeaderboardScore> scores) {
			if (scores != null) {
				// scroll the list to the current user's own entry
				int index=0;
				for(SwarmLeaderboardScore sl:scores){
				     if(sl.user.userId==Swarm.user.userId){
						   index = scores.indexOf(sl);
					  }
				}
				listView.setVisibility(View.VISIBLE);
				// Wraps the scores in a new ArrayList, so the adapter gets its own list rather
				// than the one Swarm passed in.
				HighscoreAdapter adapter =  new HighscoreAdapter(getApplicationContext(),R.id.leaderboard_list_item_name,new ArrayList<SwarmLeaderboardScore>(scores));
				listView.setAdapter(adapter);
				listView.setSelection(index);
			} 
		}
	};
}
