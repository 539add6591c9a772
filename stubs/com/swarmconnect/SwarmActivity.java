/*
 * Stand-in for the Swarm online service (com.swarmconnect): the base of an activity that uses the
 * service; the local stand-in needs nothing set up, so it is a plain Activity.
 */
package com.swarmconnect;

import android.app.Activity;

public class SwarmActivity extends Activity {
}
