/*
 * Shows a message with one confirm button that only closes the dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 信息框：消息和一个确定按钮
 */
public class ShowInfoDialog extends AlertDialog {
	public ShowInfoDialog(Context context, String msg) {
		super(context);
		setMessage(msg);
		setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
	}
}
