/*
 * Stand-in for the Swarm online service (com.swarmconnect), which no registry serves: one local
 * user, always signed in; the service's own leaderboard screen is not rebuilt, the boards held in
 * memory are printed to standard output instead.
 */
package com.swarmconnect;

public class Swarm {
	public static SwarmUser user = new SwarmUser(1, "You");

	public static void showLeaderboards() {
		if (SwarmLeaderboard.boards.isEmpty())
			System.out.println("No leaderboards yet");
		for (final SwarmLeaderboard board : SwarmLeaderboard.boards.values()) {
			board.getPageOfScoresForCurrentUser(SwarmLeaderboard.DateRange.ALL, new SwarmLeaderboard.GotScoresCB() {
				public void gotScores(int numScores, java.util.List<SwarmLeaderboardScore> scores) {
					System.out.println("Leaderboard " + board.id + ":");
					for (SwarmLeaderboardScore s : scores)
						System.out.println(s.rank + ". " + s.user.username + " " + s.score);
				}
			});
		}
	}
}
