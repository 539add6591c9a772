/*
 * Implements the game's ActionResolver hooks on Android by opening the leaderboard screen, viewing
 * a URI through an ACTION_VIEW intent, and showing coin-reward dialogs. Each dialog is built
 * inside a Runnable posted to a Handler that the constructor creates. It therefore runs on the
 * thread that built this object. Dialog buttons open the store page through openUri, then change
 * the static Settings fields and persist them with Settings.save().
 */
package com.raldetix.racer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.alnevel.superjumper.ActionResolver;
import com.alnevel.superjumper.Settings;

public class ActionResolverAndroid implements ActionResolver
{
	/**
	 * Bound to the constructing thread's Looper, and every dialog in showAlertBox is created on
	 * that thread.
	 */
	Handler uiThread;
	Context appContext;

	public ActionResolverAndroid(Context appContext)
	{
		// A no-argument Handler attaches to the calling thread's Looper and throws if that thread
		// has none, so this resolver must be created on a looper thread, normally the UI thread.
		uiThread = new Handler();
		this.appContext = appContext;
	}

	@Override
	public void showMyList()
	{
		// Starts HighscoreActivity with no extras, so it stays in plain viewing mode and does not
		// read a score to submit.
		appContext.startActivity(new Intent(appContext, HighscoreActivity.class));
	}

	@Override
	public void openUri(String uri)
	{
		// Uri.parse does no validation, and if no installed app handles the ACTION_VIEW intent,
		// startActivity throws ActivityNotFoundException.
		Uri myUri = Uri.parse(uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		appContext.startActivity(intent);
	}

	@Override
	public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage, final String alertBoxButtonText, final int dialogType) {
	    uiThread.post(new Runnable() { public void run() {
	    	// dialogType chooses the layout: 4 offers rate (+50 coins, car2) and the
	    	// caller-labelled button (+75 coins, car3), 1 offers only the latter, 2 only rate, 3
	    	// shows the message with Cancel, and 5 shows fixed text; any other value shows
	    	// nothing.
	    	if(dialogType==4)
			    {
				AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
				builder.setTitle(alertBoxTitle)
				.setMessage(alertBoxMessage+"Not enough coins?\n\nRate 5 stars to get 50 coins or Review game to get 75 coins.")
				.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			        	   openUri("market://details?id=rentetia.reckless.car.racing");
			        	   // The reward is granted as soon as the button is tapped and the store
			        	   // page is opened, and coins and the unlock flag are saved together. For
			        	   // example, 20 coins become 70 and car2 is set.
			        	   Settings.coins += 50;
			        	   Settings.car2 = true;
			        	   Settings.save();
			           }
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
			            // Cancel closes the dialog without touching Settings.
			            dialog.cancel();
			           }
				})
				.setNeutralButton(alertBoxButtonText, new DialogInterface.OnClickListener() {
				  // The label comes from alertBoxButtonText, and this grants 75 coins and car3, so
				  // 20 coins become 95.
				  public void onClick(DialogInterface dialog, int whichButton) {
					   openUri("market://details?id=rentetia.reckless.car.racing");
					   Settings.coins += 75;
				       Settings.car3 = true;
				       Settings.save();
					   }
			       })
				.create()
				.show();
				}			
	    	else if(dialogType==1)
		    {
			AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
			builder.setTitle(alertBoxTitle)
			.setMessage(alertBoxMessage+"\n\nNot enough coins?\n\nRreview game to get 75 coins.")
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		            dialog.cancel();
		           }
			})
			.setNeutralButton(alertBoxButtonText, new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
				  openUri("market://details?id=rentetia.reckless.car.racing");
				  Settings.coins += 75;
			      Settings.car3 = true;
			      Settings.save();
				  }
		       })
			.create()
			.show();
			}
	    	else if(dialogType==2)
		    {
			AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
			builder.setTitle(alertBoxTitle)
			.setMessage(alertBoxMessage+"\n\nNot enough coins?\n\nRate 5 stars to get 50 coins.")
			.setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   openUri("market://details?id=rentetia.reckless.car.racing");
		        	   Settings.coins += 50;
		        	   Settings.car2 = true;
		        	   Settings.save();
		           }
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		            dialog.cancel();
		           }
			})
			.create()
			.show();
}
	    	else if(dialogType==3)
		    {
			AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
			builder.setTitle(alertBoxTitle)
			.setMessage(alertBoxMessage)
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		            dialog.cancel();
		           }
			})
			.create()
			.show();
			}
	    	else if(dialogType==5)
		    {
			AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
			builder.setTitle(alertBoxTitle)
			.setMessage("More ways to get more coins are coming soon!")
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		            dialog.cancel();
		           }
			})
			.create()
			.show();
			}
		}
	});
	}
}
