/*
 * Opens the SDK's ad, activity-hall and web pages and checks the URL each one loads in
 * BrowserDialog. open runs a call, pumps the main looper, reads the WebView's last URL and closes
 * the dialog, so each test can open pages one after another. enc builds the encrypted, URL-encoded
 * data parameter the assertions compare against. centers reports the activity-center list size, or
 * -1 before it is loaded.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ActivityCenterDialog;
import com.telrelix.gamecenter.sdk.offline.utils.EncryptUtil;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.GameServer;

public class AdActivityTest extends SdkTestCase {
	// 弹框 button's payload
	static final String LIST = "{\"score\":0,\"dropCount\":\"1_10_0,3_1_1\",\"linkType\":\"normal\",\"dayCharge\":0,\"level\":0,\"totalPrice\":0}";

	@Test
	public void initAd() throws Exception {
		Activity a = initSdk();
		// The init ad page carries the payload as data in enc form.
		assertEquals(host + "/ad/289.html?data=" + enc(LIST), open(() -> SdkAPI.showInitAdT(LIST)));
		SdkAPI.isShowAd("289", false);
		SdkAPI.isShowAd("396", false);
		// After both ids are passed to isShowAd with false, getAdPage must open nothing.
		assertNull(open(SdkAPI::getAdPage));
		// Raising the player's total price to 100 is expected to bring up ad 397, whose data is
		// Global.activityList rather than LIST.
		SdkAPI.setPlayerTotalPrice(100);
		assertTrue(open(SdkAPI::getAdPage).endsWith("/ad/397.html?data=" + enc(Global.activityList)));
		// net gives none: initAPIT restores the cached ads
		a.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("url_host", "http://127.0.0.1:1").commit();
		SdkAPI.initAPIT(a, 232, "inited");
		unity("inited");
		// LIST ends with totalPrice 0, so replacing ":0}" with ":100}" sets totalPrice to 100,
		// which must again select ad 397 from the cached ads.
		assertTrue(open(() -> SdkAPI.showInitAd(LIST.replace(":0}", ":100}"))).contains("/ad/397.html"));
		// With no active network the same payload must open no page.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(open(() -> SdkAPI.showInitAdT(LIST.replace(":0}", ":100}"))));
	}

	@Test
	public void adByPosition() {
		initSdk();
		// Position data arrives in the background, so the test waits for position 2 before opening
		// it; position 9 must open nothing.
		waitUntil(() -> Constants.positionMap != null && Constants.positionMap.containsKey(2));
		assertTrue(open(() -> SdkAPI.showInitAdByPositionT(2)).contains("id=102"));
		assertNull(open(() -> SdkAPI.showInitAdByPositionT(9)));
	}

	@Test
	public void activityHall() throws Exception {
		Activity a = initSdk();
		// Waiting for 2 also waits for the load, since centers returns -1 until then.
		waitUntil(() -> centers() == 2);
		assertTrue(SdkAPI.getActivityPage());
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActivityCenterDialog);
		ListView lv = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		// A click on row 1, the second of the two centers, must open center 102.
		assertTrue(open(() -> lv.performItemClick(null, 1, 1)).contains("id=102"));

		// A second server serving a one-entry activityCenter.json lets initAPI reload the list
		// with exactly one center.
		File dir = Files.createTempDirectory("data").toFile();
		File f = new File(dir, "activityCenter.json");
		Files.write(f.toPath(), "{\"id\":\"101\",\"title\":\"t\"}".getBytes());
		GameServer one = new GameServer(dir);
		a.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("url_host", one.start(0)).commit();
		SdkAPI.initAPI(a, 232);
		waitUntil(() -> centers() == 1);
		assertTrue(open(() -> assertTrue(SdkAPI.showActivityPageT(LIST))).contains("id=101"));
		// An empty file must leave zero centers; assertFalse on the || passes only when both calls
		// return false.
		Files.write(f.toPath(), new byte[0]);
		SdkAPI.initAPI(a, 232);
		waitUntil(() -> centers() == 0);
		assertNull(open(() -> assertFalse(SdkAPI.getActivityPage() || SdkAPI.showActivityPageT(LIST))));
		one.stop();
	}

	@Test
	public void activityPages() throws Exception {
		initSdk();
		// activityPage puts the encrypted data first and the id as a plain parameter.
		assertEquals(host + "/activity/?data=" + enc("x") + "&id=7", open(() -> SdkAPI.activityPage("x", "7")));
		assertTrue(open(() -> SdkAPI.showWebPage("8")).endsWith("data=" + enc(Global.activityList) + "&id=8"));
	}

	@Test
	public void webPages() throws Exception {
		initSdk();
		// p is the page base on the test host and e the encrypted L; recharge and myDjj take list
		// in plain text, while the later pages take e.
		String p = host + "/sdk/page/", e = enc("L");
		assertEquals(p + "activity.html", open(SdkAPI::showBearActivityPage));
		assertEquals(p + "recharge.html?list=L", open(() -> SdkAPI.showBearRecharge("L")));
		assertEquals(p + "myDjj.html?isScore=2&list=L", open(() -> SdkAPI.showMyDaiJinJuan("L")));
		assertEquals(p + "action.html?isScore=2&typeId=3&list=" + e, open(() -> SdkAPI.showBearAction("3", "L")));
		assertEquals(p + "kefu.html", open(SdkAPI::showKefu));
		// openDialogUrl goes through host rewriting, so only the path /x survives.
		assertEquals(host + "/x", open(() -> SdkAPI.openDialogUrl("http://a.example/x")));
		assertEquals(p + "qqAction.html?isScore=2&data=" + e, open(() -> SdkAPI.openQQAction("L")));
		assertEquals(p + "center.html?isScore=2&data=" + e + "&key=5", open(() -> SdkAPI.openCenter("5", "L")));
		assertEquals(p + "oldRank.html?isScore=2&Scroe=" + enc("9") + "&list=" + e, open(() -> SdkAPI.oldRank("L", "9")));
		assertEquals(p + "rank.html?uid=" + SdkAPI.getUid(), open(SingleAPI::showRankPage));
		// With false the browser dialog has no Button; with true a Button must appear.
		SdkAPI.openWebPage("http://a.example/y", false);
		waitUntil(() -> BrowserDialog.instance != null);
		assertNull(find(BrowserDialog.instance.getWindow().getDecorView(), Button.class));
		SdkAPI.openWebPage("http://a.example/y", true);
		waitUntil(() -> find(BrowserDialog.instance.getWindow().getDecorView(), Button.class) != null);
	}

	/** Runs r, returns the URL of the page it opened (null if none) and closes it. */
	static String open(Runnable r) {
		r.run();
		// Idling shows the dialog posted by r before BrowserDialog.instance is read.
		shadowOf(Looper.getMainLooper()).idle();
		if (BrowserDialog.instance == null) {
			return null;
		}
		String url = shadowOf(find(BrowserDialog.instance.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
		// The close must reset instance to null, or the next open would read the old page.
		SdkAPI.closeCurrentDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(BrowserDialog.instance);
		return url;
	}

	/**
	 * Depth-first search from v itself, returning the first view of type c, or null when none
	 * matches.
	 */
	static <T> T find(View v, Class<T> c) {
		if (c.isInstance(v)) {
			return c.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	/**
	 * -1 stands for a list not yet loaded, kept apart from an empty list of size 0.
	 */
	static int centers() {
		return ActivityCenterBiz.getInstance(null).activityCenters == null ? -1 : ActivityCenterBiz.getInstance(null).activityCenters.size();
	}

	static String enc(String s) throws Exception {
		// Encrypts first and then URL-encodes in UTF-8, the form the expected URLs contain.
		return URLEncoder.encode(EncryptUtil.encrypt(s), "UTF-8");
	}
}
