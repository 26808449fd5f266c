/*
 * Callback run when a mail list closes, given the last opened mail id or -1.
 */
package com.telrelix.gamecenter.sdk.offline.listener;

public interface MailCloseListener {
	public void onClose(int id);
}
