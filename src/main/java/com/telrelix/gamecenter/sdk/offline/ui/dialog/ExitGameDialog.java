package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.listener.OnExitGameListener;

/** TODO: filled by its issue */
public class ExitGameDialog extends Dialog {
	public ExitGameDialog(Context context, OnExitGameListener listener) {
		super(context);
	}

}
