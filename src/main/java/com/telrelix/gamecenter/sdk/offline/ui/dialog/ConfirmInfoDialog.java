package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** TODO: filled by its issue */
public class ConfirmInfoDialog extends Dialog {
	public ConfirmInfoDialog(Context context, String msg) {
		super(context);
	}

	public void setOnResultListener(OnResultListener listener) {
	}

	public interface OnResultListener {
		void onConfirm();

		void onCancel();
	}
}
