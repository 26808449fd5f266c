/*
 * Callback for a yes/no result; dialogs here pass true for confirm or a matching code.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public interface CheckCodeListener {
	public void onResult(boolean success);
}
