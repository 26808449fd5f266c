/*
 * Drives the check-code, message, exit and store dialogs through their buttons and checks what
 * each one reports back. Each test starts the SDK, opens a dialog through SdkAPI, takes it with
 * latest, and clicks with click so the main looper runs the result. got records the last callback
 * value. install registers packages with the shadow package manager so the store and exit logic
 * see them.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.telrelix.gamecenter.sdk.offline.SdkTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The check code, message, exit and store dialogs that SdkAPI shows. */
public class DialogsTest extends SdkTestCase {
	/**
	 * A new test instance is made per test, so got starts null, which means no callback has run.
	 */
	private final Boolean[] got = new Boolean[1];

	@Test
	public void checkCode() {
		initSdk();
		for (int i = 0; i < 2; i++) {
			// Pass 0 first submits an empty entry and then the shown code; pass 1 submits the code
			// with a 0 appended, which must be rejected.
			SdkAPI.checkCode(ok -> got[0] = ok);
			AlertDialog d = latest();
			// The code is the digits of the message: removing every non-digit from text showing
			// 1234 leaves 1234.
			String code = msg(d).replaceAll("\\D", "");
			EditText input = (EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
			if (i == 0) {
				d.getButton(BUTTON_POSITIVE).performClick();
				assertEquals("校验码不能为空", ShadowToast.getTextOfLatestToast());
				// An empty entry only shows a toast; the dialog stays open and no callback runs.
				assertTrue(d.isShowing());
				assertNull(got[0]);
			}
			input.setText(i == 0 ? code : code + "0");
			d.getButton(BUTTON_POSITIVE).performClick();
			// In both passes the dialog closes, and the callback gets true only for the right
			// code.
			assertEquals(i == 0, got[0]);
			assertFalse(d.isShowing());
		}
	}

	@Test
	public void messages() {
		initSdk();
		for (int n = 1; n <= 2; n++) {
			SdkAPI.showMessage(n, "消息" + n, ok -> got[0] = ok);
			AlertDialog d = latest();
			assertEquals("消息" + n, msg(d));
			// Type 2 shows a negative button and type 1 does not; positive answers true and
			// negative false.
			assertEquals(n == 2, d.getButton(BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
			click(d, n == 1 ? BUTTON_POSITIVE : BUTTON_NEGATIVE);
			assertEquals(n == 1, got[0]);
		}
		SdkAPI.showDialog("信息");
		assertEquals("信息", msg(latest()));
		SdkAPI.showToastT("提示");
		// Called only to pump the looper so the toast is shown.
		latest();
		assertEquals("提示", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitGame() {
		// The package is installed before start-up; the exit message is then expected to contain
		// the shown title.
		install("com.example.jungle");
		Activity activity = initSdk();
		SdkAPI.showExitGame();
		AlertDialog d = latest();
		assertTrue(msg(d).contains("飞机大战"));
		click(d, BUTTON_NEUTRAL);
		SdkAPI.showExitGame();
		click(latest(), BUTTON_POSITIVE);
		// Without a callback the positive button finishes the activity.
		assertTrue(activity.isFinishing());

		SdkAPI.showExitGame(() -> got[0] = true);
		d = latest();
		click(d, BUTTON_NEGATIVE);
		assertFalse(d.isShowing());
		// With a callback, negative only closes the dialog and positive runs the callback.
		assertNull(got[0]);
		SdkAPI.showExitGame(() -> got[0] = true);
		click(latest(), BUTTON_POSITIVE);
		assertTrue(got[0]);
	}

	@Test
	public void store() {
		Activity activity = initSdk();
		SdkAPI.showStoreT();
		Dialog first = latest();
		SdkAPI.showStore();
		Dialog store = latest();
		// Each store call builds a new dialog object.
		assertNotSame(first, store);
		WebView web = (WebView) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0);
		// The loaded URL equals host, so the store address has no path after rewriting.
		assertEquals(host, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Before the apps are installed, a shop link stays in the WebView.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://item.taobao.com/1"));
		install("com.taobao.taobao");
		install("com.eg.android.AlipayGphone");
		// Each pair holds a link and the package its intent must target; the link itself is the
		// intent data.
		String[][] links = { { "https://item.taobao.com/1", "com.taobao.taobao" },
				{ "https://detail.tmall.com/2", "com.taobao.taobao" },
				{ "https://ds.alipay.com/3", "com.eg.android.AlipayGphone" } };
		for (String[] link : links) {
			assertTrue(client.shouldOverrideUrlLoading(web, link[0]));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(link[0], intent.getDataString());
			assertEquals(link[1], intent.getPackage());
		}
		// A link on the test host stays in the WebView and starts no activity.
		assertFalse(client.shouldOverrideUrlLoading(web, host + "/item/4"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static <T extends Dialog> T latest() {
		// Idles first so a dialog posted to the main looper exists before the newest is read.
		shadowOf(Looper.getMainLooper()).idle();
		return (T) ShadowDialog.getLatestDialog();
	}

	private static String msg(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Registers the package name only, which is enough for installation checks to find it.
	 */
	private static void install(String pkg) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
