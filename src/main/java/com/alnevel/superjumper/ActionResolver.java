/*
 * Declares three callbacks: showing an alert box, opening a URI and showing a list.
 */
package com.alnevel.superjumper;

public interface ActionResolver {

	public void showAlertBox(final String alertBoxTitle, final String alertBoxMessage, final String alertBoxButtonText, int s );
	public void openUri(final String url);
	public void showMyList();

}
