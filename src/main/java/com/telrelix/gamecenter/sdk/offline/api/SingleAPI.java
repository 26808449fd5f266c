/*
 * Bridges the SDK to Unity and to in-game web pages: messages go to the Unity object named by
 * UNITY_GAME_OBJECT, login passes through to SdkAPI, and pages open in a BrowserDialog built on
 * the UI thread of the Activity held in Global.gameContext.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.os.Bundle;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.Account;
import com.telrelix.gamecenter.sdk.offline.models.Protocol;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

/**
 * 与游戏引擎及网页相关的接口
 */
public class SingleAPI {
	/** 接收回调的 Unity 游戏对象 */
	public static final String UNITY_GAME_OBJECT = "GameSDK";

	/**
	 * callback names a method on that object, which receives msg as its string argument.
	 */
	public static void sendMessageToUnity(String callback, String msg) {
		UnityPlayer.UnitySendMessage(UNITY_GAME_OBJECT, callback, msg);
	}

	public static Protocol<Account> fastLogin() {
		return SdkAPI.fastLogin();
	}

	public static void showWebViewByDialog(String url, HashMap<String, String> params) {
		// Defaults to showing the exit button.
		showWebViewByDialog(url, params, true);
	}

	public static void showWebViewByDialog(final String url, final HashMap<String, String> params,
			final boolean isNeedExitButton, Bundle... extras) {
		((Activity) Global.gameContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread, so callers may invoke showWebViewByDialog from any
				// thread; the cast above fails unless gameContext is an Activity.
				new BrowserDialog(Global.gameContext, url, params, isNeedExitButton).show();
			}
		});
	}

	/** 排行页面 */
	public static void showRankPage() {
		HashMap<String, String> params = new HashMap<String, String>();
		// The rank page gets the current uid as its only parameter.
		params.put("uid", SdkAPI.getUid());
		showWebViewByDialog(URLConfig.URL_RANK_PAGE, params);
	}
}
