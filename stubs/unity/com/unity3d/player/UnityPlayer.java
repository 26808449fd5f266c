/*
 * Stand-in for the Unity engine (com.unity3d.player.UnityPlayer): the SDK only calls
 * UnitySendMessage, which here logs "gameObject.method(message)" under the tag "Unity" so that a
 * run or a test can read what the game would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
