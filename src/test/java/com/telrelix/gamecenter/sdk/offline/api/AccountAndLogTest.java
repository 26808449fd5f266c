/*
 * Runs the SDK's start-up, account getters, error-log handling and URL rewriting against the local
 * test server from SdkTestCase. Each test starts the SDK with initSdk or initAPIT and then reads
 * results from Global and SdkAPI. Callback results are read back with unity.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.utils.PathConfig;
import com.telrelix.gamecenter.sdk.offline.utils.UrlUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 2: Unity start, the account calls, error logs, and the request rules they rest on. */
public class AccountAndLogTest extends SdkTestCase {

	@Test
	public void unityInitLogsInAndCallsBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// initAPIT reports through the named callback; unity blocks until that message is logged
		// and returns its argument.
		SdkAPI.initAPIT(activity, 232, "onInit");
		assertEquals("1", unity("onInit"));
		assertTrue(Global.curAccount != null);
	}

	@Test
	public void accountCallsAnswerFromTheLoggedInAccount() {
		Activity activity = initSdk();
		String uid = String.valueOf(Global.curAccount.uid);
		assertEquals(uid, SdkAPI.getUid());
		// The expected nickname is the fixed prefix followed by the uid.
		assertEquals("玩家" + uid, SdkAPI.getNickNameT());
		assertEquals(Global.curAccount.token.value, SdkAPI.getToken());
		assertEquals(232, SdkAPI.getAppId());
		assertEquals("1001", SdkAPI.getChannelId());
		assertSame(activity, SdkAPI.getContext());
		assertTrue(Global.regTime > 0);

		String firstToken = SdkAPI.getToken();
		// A repeated fast login must keep the uid but issue a different token.
		assertTrue(SdkAPI.fastLogin().isSucc());
		assertEquals(uid, SdkAPI.getUid());
		assertFalse(firstToken.equals(SdkAPI.getToken()));

		Global.curAccount = null;
		// getUid must keep answering with the same uid after Global.curAccount is cleared.
		assertEquals(uid, SdkAPI.getUid());
	}

	@Test
	public void errorLogsAreSavedThenSentAndCleared() throws Exception {
		initSdk();
		File log = new File(PathConfig.PATH_ROOT + Constants.PATH_ERROR_LOG, "error.log");
		// The test expects start-up to send and delete any saved log. Waiting for the file to
		// vanish starts the test from no file.
		waitUntil(() -> !log.exists());
		SdkAPI.recordErrorLog("boom in level 3");
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("boom in level 3"));

		// The file is read right after join, so the crash must be written to the log by the time
		// the thread ends.
		Thread crash = new Thread() {
			@Override
			public void run() {
				throw new IllegalStateException("worker crashed");
			}
		};
		crash.start();
		crash.join();
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("worker crashed"));

		// A second start must send both saved entries and delete the file again.
		initSdk();
		waitUntil(() -> !log.exists());
	}

	@Test
	public void requestRules() {
		initSdk();
		String url = URLConfig.URL_LOGIN + "?a=1";
		// Only the scheme and host change; the login path and the ?a=1 query are kept.
		assertEquals(host + "/sdk/user/login?a=1", UrlUtils.getInstance(Global.gameContext).getUrlConfig(url));
		// With no path, the query follows the rewritten host directly.
		assertEquals(host + "?code=A1", UrlUtils.getInstance(Global.gameContext).getUrlConfig("http://promo.example.com?code=A1"));
		String answer = new PlanNet(Global.gameContext).post(URLConfig.URL_LOGIN, "deviceId", "");
		assertTrue(answer, answer.startsWith("{\"status\":0,"));

		// An empty url_host turns rewriting off, so the URL comes back unchanged.
		SdkAPI.saveConfig("url_host", "");
		assertEquals(url, UrlUtils.getInstance(Global.gameContext).getUrlConfig(url));
		// A host that accepts no connection makes post return null and fastLogin fail.
		SdkAPI.saveConfig("url_host", "http://127.0.0.1:1");
		assertNull(new PlanNet(Global.gameContext).post(URLConfig.URL_LOGIN, "deviceId", "x"));
		assertFalse(SdkAPI.fastLogin().isSucc());
	}
}
