/*
 * Callback the exit dialog runs instead of finishing the activity itself.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public interface OnExitGameListener {
	public void onExitGame();
}
