package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** TODO: filled by its issue */
public class ShowInfoDialog extends Dialog {
	public ShowInfoDialog(Context context, String msg) {
		super(context);
	}

}
