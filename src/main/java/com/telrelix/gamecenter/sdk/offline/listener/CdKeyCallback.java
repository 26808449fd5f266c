/*
 * Callback that hands a single string result back to the caller.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public interface CdKeyCallback {
	public void onResult(String result);
}
