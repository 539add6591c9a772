/*
 * Stand-in for the Swarm online service (com.swarmconnect): one score on a leaderboard.
 */
package com.swarmconnect;

public class SwarmLeaderboardScore {
	public final SwarmUser user;
	public final int score;
	public final int rank;

	public SwarmLeaderboardScore(SwarmUser user, int score, int rank) {
		this.user = user;
		this.score = score;
		this.rank = rank;
	}
}
