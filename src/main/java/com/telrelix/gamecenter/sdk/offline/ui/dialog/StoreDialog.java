package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** TODO: filled by its issue */
public class StoreDialog extends Dialog {
	public StoreDialog(Context context) {
		super(context);
	}

}
