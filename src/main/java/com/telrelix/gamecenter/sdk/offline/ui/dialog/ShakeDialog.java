package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** TODO: filled by its issue */
public class ShakeDialog extends Dialog {
	public ShakeDialog(Context context) {
		super(context);
	}

}
