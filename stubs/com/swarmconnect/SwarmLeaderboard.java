/*
 * Stand-in for the Swarm online service (com.swarmconnect): leaderboards kept in memory. A board
 * exists once a score was submitted to it; every submitted score belongs to the local user.
 */
package com.swarmconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SwarmLeaderboard {
	public enum DateRange {
		ALL
	}

	public interface GotLeaderboardCB {
		void gotLeaderboard(SwarmLeaderboard leaderboard);
	}

	public interface GotScoresCB {
		void gotScores(int numScores, List<SwarmLeaderboardScore> scores);
	}

	static final Map<Integer, SwarmLeaderboard> boards = new TreeMap<Integer, SwarmLeaderboard>();
	public final int id;
	final List<Integer> scores = new ArrayList<Integer>();

	SwarmLeaderboard(int id) {
		this.id = id;
	}

	public static synchronized void submitScore(int id, int score) {
		if (!boards.containsKey(id))
			boards.put(id, new SwarmLeaderboard(id));
		boards.get(id).scores.add(score);
	}

	/** Hands over the board, or null where no board with that id exists. */
	public static void getLeaderboardById(int id, GotLeaderboardCB callback) {
		SwarmLeaderboard board;
		synchronized (SwarmLeaderboard.class) {
			board = boards.get(id);
		}
		callback.gotLeaderboard(board);
	}

	/** The board's scores, best first, with their ranks. */
	public void getPageOfScoresForCurrentUser(DateRange range, GotScoresCB callback) {
		// The range argument is ignored here, so every stored score is ranked on one page, where
		// the service limits scores to the chosen date range.
		List<Integer> sorted;
		synchronized (SwarmLeaderboard.class) {
			sorted = new ArrayList<Integer>(scores);
		}
		Collections.sort(sorted, Collections.reverseOrder());
		List<SwarmLeaderboardScore> page = new ArrayList<SwarmLeaderboardScore>();
		for (int i = 0; i < sorted.size(); i++)
			page.add(new SwarmLeaderboardScore(Swarm.user, sorted.get(i), i + 1));
		callback.gotScores(page.size(), page);
	}
}
