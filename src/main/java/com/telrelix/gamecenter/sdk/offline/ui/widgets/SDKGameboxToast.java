/*
 * One shared toaster; each getInstance call replaces its context, so show uses whichever context
 * was passed last.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.content.Context;
import android.widget.Toast;

/**
 * SDK 提示
 */
public class SDKGameboxToast {
	private static SDKGameboxToast instance = new SDKGameboxToast();
	private Context context;

	public static SDKGameboxToast getInstance(Context context) {
		instance.context = context;
		return instance;
	}

	public void show(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
