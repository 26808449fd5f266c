package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;

/** TODO: filled by its issue */
public class CheckCodeNewDialog extends Dialog {
	public CheckCodeNewDialog(Context context, CheckCodeListener listener) {
		super(context);
	}

}
