/*
 * Stand-in for the Swarm online service (com.swarmconnect): a user of the service.
 */
package com.swarmconnect;

public class SwarmUser {
	public final int userId;
	public final String username;

	public SwarmUser(int userId, String username) {
		this.userId = userId;
		this.username = username;
	}
}
