/*
 * Callback run with no arguments when the player message list closes.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public interface UserMsgListener {
	public void onClose();
}
