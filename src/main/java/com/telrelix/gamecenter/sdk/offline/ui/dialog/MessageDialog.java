/*
 * Non-cancelable prompt with one or two buttons; either button reports through the listener, true
 * only for confirm.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;

/**
 * 提示框：一个按钮（确定）或两个（确定、取消）
 */
public class MessageDialog extends AlertDialog {
	public MessageDialog(Context context, int buttonNum, String text, final CheckCodeListener listener) {
		super(context);
		setMessage(text);
		setCancelable(false);
		OnClickListener click = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onResult(which == BUTTON_POSITIVE);
			}
		};
		setButton(BUTTON_POSITIVE, "确定", click);
		// Any buttonNum other than 2 gives a single confirm button.
		if (buttonNum == 2) {
			setButton(BUTTON_NEGATIVE, "取消", click);
		}
	}
}
