/*
 * Fills list rows from leaderboard scores. It inflates the row layout only when no recycled view
 * is passed in, then writes the rank, user name and score into the row's three text views.
 */
package com.raldetix.racer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import rentetia.reckless.car.racing.R;

import com.swarmconnect.SwarmLeaderboardScore;

import java.util.ArrayList;

/**
 * One row a score: the rank, the user's name and the score.
 */
public class HighscoreAdapter extends ArrayAdapter<SwarmLeaderboardScore> {

	public HighscoreAdapter(Context context, int textViewResourceId, ArrayList<SwarmLeaderboardScore> scores) {
		super(context, textViewResourceId, scores);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(R.layout.leaderboard_list_item, parent, false);
		SwarmLeaderboardScore score = getItem(position);
		((TextView) row.findViewById(R.id.leaderboard_list_item_rank)).setText(String.valueOf(score.rank));
		((TextView) row.findViewById(R.id.leaderboard_list_item_name)).setText(score.user.username);
		((TextView) row.findViewById(R.id.leaderboard_list_item_score)).setText(String.valueOf(score.score));
		return row;
	}
}
