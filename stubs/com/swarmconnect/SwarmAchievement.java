/*
 * Stand-in for the Swarm online service (com.swarmconnect): achievements of the local user,
 * recorded in memory and printed to standard output.
 */
package com.swarmconnect;

import java.util.Set;
import java.util.TreeSet;

public class SwarmAchievement {
	static final Set<Integer> unlocked = new TreeSet<Integer>();

	public static synchronized void unlock(int id) {
		if (unlocked.add(id))
			System.out.println("Achievement " + id + " unlocked");
	}
}
