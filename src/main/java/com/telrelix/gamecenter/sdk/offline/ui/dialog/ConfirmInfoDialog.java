/*
 * Confirmation dialog whose two buttons share one click handler that routes to the result
 * listener, which may be set after construction.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：确定 / 取消
 */
public class ConfirmInfoDialog extends AlertDialog {
	private OnResultListener listener;

	public ConfirmInfoDialog(Context context, String msg) {
		super(context);
		setMessage(msg);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without a listener either button only closes the dialog.
				if (listener == null) {
					return;
				}
				// Only two buttons exist, so anything other than positive is the negative button
				// and maps to onCancel.
				if (which == BUTTON_POSITIVE) {
					listener.onConfirm();
				} else {
					listener.onCancel();
				}
			}
		};
		setButton(BUTTON_POSITIVE, "确定", click);
		setButton(BUTTON_NEGATIVE, "取消", click);
	}

	public void setOnResultListener(OnResultListener listener) {
		this.listener = listener;
	}

	public interface OnResultListener {
		void onConfirm();

		void onCancel();
	}
}
