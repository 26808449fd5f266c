/*
 * Calls the SDK's game-data methods against the test server and checks each answer's data object
 * for the values that were sent. Calls ending in T answer through a named callback read with
 * unity, while the other calls return the answer string directly. init starts the SDK and keeps
 * the token before every test. check compares one data field per triple of answer, key and
 * expected value. Some fields checked are ones the SDK adds itself, such as token, appId or
 * channelId.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import static com.telrelix.gamecenter.sdk.offline.api.SdkAPI.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.biz.PlaneBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Game-data calls against the echoing stand-in server. */
public class GameDataTest extends SdkTestCase {
	/**
	 * A and N are the appId key and its expected value, matching the 232 given to initAPI.
	 */
	private static final String A = "appId", N = "232";
	private Activity a;
	private String t;

	@Before
	public void init() {
		a = initSdk();
		t = getToken();
	}

	/** Triples: answer, key in its data, value. */
	private static void check(Object... r) {
		// Example: check(x, "level", "3") parses x, reads data.level as a string and compares it
		// with "3"; getString turns numbers into text, so the values are written as strings.
		for (int i = 0; i < r.length; i += 3) {
			try {
				assertEquals(r[i + 2], new JSONObject(r[i].toString()).getJSONObject("data").getString((String) r[i + 1]));
			} catch (JSONException e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void profile() {
		// The T calls go out first and their callbacks are read later, so direct and callback
		// forms share one check.
		updateNickNameT("熊二", "n");
		updateUserT("强", "138", "u");
		check(updateNickName("熊大"), "nickName", "熊大", unity("n"), "nickName", "熊二", unity("u"), "phone", "138",
				updateKeyValue("k", "v"), "token", t, getGameInfo(), "token", t,
				getGameInfo(7), "serverId", "7", updateLevel(3), "level", "3", updateVip(2), "vip", "2");
	}

	@Test
	public void cdKeysAndPacks() {
		getCDKeyT("K2", "c1");
		getPacksT("K3", "c2");
		getPacksListT("c3");
		putMyRewardT("K4", "c4");
		check(getCDKey("K1"), "cdkey", "K1", unity("c1"), "cdkey", "K2", unity("c2"), "cdkey", "K3",
				unity("c3"), A, N, unity("c4"), "cdkey", "K4");
		String[] got = new String[1];
		showCDKey(r -> got[0] = r);
		enter("");
		// An empty key only shows a toast.
		waitUntil(() -> "兑换码为空".equals(ShadowToast.getTextOfLatestToast()));
		showCDKey(r -> got[0] = r);
		enter("K6");
		showCDKeyT("c5");
		// The wait makes sure the K6 answer is in and the new dialog is showing before K7 is typed
		// into it.
		waitUntil(() -> got[0] != null && ShadowDialog.getLatestDialog().isShowing());
		enter("K7");
		check(got[0], "cdkey", "K6", unity("c5"), "cdkey", "K7");
	}

	private static void enter(String key) {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setText(key);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void ranking() {
		String[] got = new String[1];
		addRankDataJ("r3", r -> got[0] = r);
		addRankDataT("r2", "r2");
		addRankDataNewT("r4", "r4");
		setGameScore(1);
		setGameBaseScore(6);
		// The rank JSON is captured first; both upload forms must send exactly this text.
		String rank = Global.rankData.toJson(Global.rankData);
		uploadRankDataT("up");
		getAddRankT("3", "g");
		getScoreListT("5", "s");
		addScoreByMcT("9", "m");
		waitUntil(() -> got[0] != null);
		check(addRankData("r1"), "data", "r1", unity("r2"), "data", "r2", got[0], "data", "r3",
				unity("r4"), "data", "r4", uploadRankData(), "data", rank, unity("up"), "data", rank,
				unity("g"), "type", "3", unity("s"), "type", "5", unity("m"), "score", "9");
	}

	@Test
	public void cheatCheck() {
		assertFalse(isInstallXiu());
		PackageInfo p = new PackageInfo();
		p.packageName = "com.example.speedhack";
		// Once this package is installed, isInstallXiu must turn true; uploads then return an
		// empty string and send no callback.
		shadowOf(a.getPackageManager()).installPackage(p);
		waitUntil(SdkAPI::isInstallXiu);
		uploadRankDataT("up");
		assertEquals("", uploadRankData());
		assertFalse(ShadowLog.getLogsForTag("Unity").toString().contains("GameSDK.up("));
		initAPI(a, 232);
		// A fresh start must show the cheat-warning toast.
		waitUntil(() -> "您手机上检测出作弊软件，分数将无法上传！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void cheatListRefreshedOnNextStart() {
		SharedPreferences sp = a.getSharedPreferences(Constants.SP_CHECK_APK_FILE, Context.MODE_PRIVATE);
		// The first start saves the check list. Overwriting it with a list lacking the installed
		// package keeps isInstallXiu false until initAPI fetches the list again.
		waitUntil(() -> sp.contains(Constants.SP_CHECK_APK_KEY));
		sp.edit().putString(Constants.SP_CHECK_APK_KEY, "[\"com.example.gamekiller\"]").commit();
		PackageInfo p = new PackageInfo();
		p.packageName = "com.example.speedhack";
		shadowOf(a.getPackageManager()).installPackage(p);
		assertFalse(isInstallXiu());
		initAPI(a, 232);
		waitUntil(SdkAPI::isInstallXiu);
	}

	@Test
	public void arena() {
		getJingJiConfigT("a1");
		addJingJiScoreT("1", "a2");
		getJingJiRankT("10", "a3");
		getJingJiRewardT("a4");
		check(unity("a1"), "token", t, unity("a2"), "data", "MQ==",
				unity("a3"), "limit", "10", unity("a4"), "token", t);
	}

	@Test
	public void championship() {
		getZhengBaiSaiT("2", "z1");
		addScoreT("99", "1", "z2");
		check(unity("z1"), "type", "2", unity("z2"), "data", "99");
	}

	@Test
	public void pk() {
		getPkUserCountT("p1");
		pkBaominT("7", "p2");
		addPkScoreT("8", "p3");
		check(pkBaomin("5"), "score", "5", unity("p1"), "token", t, unity("p2"), "score", "7", unity("p3"), "score", "8");
	}

	@Test
	public void luckyWheel() {
		isSendShiWuT("g1", "d1", "6", 2, "w1");
		activityConfig("d2", "6", "w2");
		luckyWheelResult("d3", "6", "w3");
		check(unity("w1"), "gid", "g1", unity("w2"), "data", "d2", unity("w3"), "data", "d3");
	}

	@Test
	public void shop() {
		rechargeGoodsT("g2", "5", "h1");
		myGoodsT("g3", "h2");
		getModelConfigT("2", "h3");
		getRechargeT("h4");
		addRechargeLogT("8", "h5");
		getPuzzlePiecesT("h6");
		getRateT("x", "h7");
		check(rechargeGoods("g1", "5"), "goodsId", "g1", unity("h1"), "goodsId", "g2", unity("h2"), "goodsId", "g3",
				unity("h3"), "type", "2", unity("h4"), A, N, unity("h5"), "addomPrice", "8", unity("h6"), "token", t, unity("h7"), "data", "x");
	}

	@Test
	public void achievements() {
		getChenJiu();
		// addChenJiu is called on a new PlaneBiz; getChenJiu answers under the fixed callback name
		// getAchievementRank.
		check(new PlaneBiz(a).addChenJiu(5), "token", t, unity("getAchievementRank"), A, N);
	}

	@Test
	public void otherData() {
		shareAppT("8", "o1");
		birdAdT("o2");
		birdBigAdT("o3");
		getCommonDataT("cd", "o4");
		getCollectionDataT("o5");
		getLogInitT("o6");
		check(getActionData(), "channelId", "1001", unity("o1"), "id", "8", unity("o2"), A, N, unity("o3"), A, N,
				unity("o4"), "data", "cd", unity("o5"), A, N, unity("o6"), A, N);
		assertEquals(1, Global.loginType);
		assertTrue(isPackageInstalled(a.getPackageName()));
		assertFalse(isInstall(a));
		// With the host unreachable, getActionDataT must still answer status 0 with data 0.
		saveConfig("url_host", "http://127.0.0.1:1");
		getActionDataT("o7");
		assertEquals("{\"status\":0,\"data\":0}", unity("o7"));
	}
}
