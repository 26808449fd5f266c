/*
 * Runs the SDK's download-offer dialogs and DownloadNotificationManager through to the installer
 * intent. Accepting an offer starts a download off the main thread. waitInstall polls for the
 * started installer intent and checks its action, MIME type and file under PATH_DOWNLOAD_APP.
 * dialog and click act on the newest AlertDialog and idle the main looper after each step.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.models.DownloadModel;
import com.telrelix.gamecenter.sdk.offline.utils.DownloadNotificationManager;
import com.telrelix.gamecenter.sdk.offline.utils.PathConfig;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends SdkTestCase {
	/**
	 * The last installer intent seen by waitInstall.
	 */
	private Intent installed;

	private ShadowAlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
	}

	private void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the installer intent on a file named name. */
	private void waitInstall(String name) {
		// The download finishes on another thread, so this polls the main looper until an activity
		// has been started.
		waitUntil(() -> (installed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, installed.getAction());
		assertEquals("application/vnd.android.package-archive", installed.getType());
		assertEquals(new File(PathConfig.PATH_DOWNLOAD_APP, name).getPath(), installed.getData().getPath());
		assertTrue(new File(PathConfig.PATH_DOWNLOAD_APP, name).exists());
	}

	@Test
	public void gameCentre() {
		Activity activity = initSdk();
		SdkAPI.downLoadAndInstall(activity);
		assertTrue(dialog().getMessage().toString().contains("vivo官方游戏中心"));
		// The first offer is declined with negative, and the second is accepted.
		click(AlertDialog.BUTTON_NEGATIVE);
		SdkAPI.downLoadAndInstall(activity);
		assertTrue(dialog().getMessage().toString().contains("vivo官方游戏中心"));
		// No toast may appear before accepting; the start toast comes only after the positive
		// button.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		click(AlertDialog.BUTTON_POSITIVE);
		waitInstall("com.vivo.game.apk");
		// The download URL is saved in config under the package name, and its host is the test
		// host, so the URL was rewritten.
		assertEquals(host + "/files/com.vivo.game.apk",
				activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("com.vivo.game", null));
		assertEquals("开始下载~,请稍等！", ShadowToast.getTextOfLatestToast());
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// A download notification must be posted.
		assertTrue(shadowOf(nm).getNotification(1001) != null);
	}

	@Test
	public void partnerApps() {
		initSdk();
		// The last argument selects the dialog title, and the message names the app.
		SdkAPI.downLoadAndInstall("com.tencent.movieticket", "http://mqq.example.com/download/movie.apk", "2");
		assertEquals("礼包抽奖", dialog().getTitle().toString());
		assertTrue(dialog().getMessage().toString().contains("QQ电影票"));
		click(AlertDialog.BUTTON_NEGATIVE);
		SdkAPI.downLoadAndInstall("com.tencent.mtt", "http://mqq.example.com/download/qqbrowser.apk", "1");
		assertEquals("特权礼包", dialog().getTitle().toString());
		assertTrue(dialog().getMessage().toString().contains("QQ浏览器"));
		click(AlertDialog.BUTTON_POSITIVE);
		// The saved file takes its name from the last part of the URL.
		waitInstall("qqbrowser.apk");
	}

	@Test
	public void addDownloadTaskStatus() {
		Activity activity = initSdk();
		DownloadModel model = new DownloadModel();
		model.id = 7;
		model.pkgname = "com.example.app";
		model.downUrl = "http://app.example.com/download/app.apk";
		DownloadNotificationManager manager = DownloadNotificationManager.getInstance(activity);
		// A model with no fields still returns 1, but starts nothing and posts no notification.
		assertEquals(1, manager.addDownloadTask(new DownloadModel()));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
		// Same model in sequence: 1 on the first add, 4 on an immediate repeat, and 3 after its
		// file is installed, when the call also starts an activity again.
		assertEquals(1, manager.addDownloadTask(model));
		assertEquals(4, manager.addDownloadTask(model));
		waitInstall("app.apk");
		assertEquals(3, manager.addDownloadTask(model));
		assertFalse(shadowOf(activity).getNextStartedActivity() == null);
	}
}
