/*
 * Client for the game-data endpoints. Most methods forward their arguments as key-value pairs to
 * one URL through the private post helper, which creates a new PlanNet per call, and return the
 * raw body or, through json, a JSONObject or null. A few do more: getLoginType reads manifest
 * meta-data, getUserMsgList fills UserMsg.list and counts unread items, and getCheckApk keeps a
 * cached package list that a background thread refreshes when PlayerConfig's last-login time
 * changes.
 */
package com.telrelix.gamecenter.sdk.offline.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.utils.PlayerConfig;
import com.telrelix.gamecenter.sdk.offline.utils.SysCaller;
import com.telrelix.gamecenter.sdk.offline.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏数据接口：每个方法对应一个服务器请求，返回响应内容（失败为 null）
 */
public class PlaneBiz {
	/**
	 * Used for every PlanNet request, for preferences and for package checks.
	 */
	private Context context;

	public PlaneBiz(Context context) {
		this.context = context;
	}

	/** 清单 meta-data LOGIN_TYPE，没有时为 0 */
	public int getLoginType() {
		Object type = Utils.getMetaData(context, "LOGIN_TYPE");
		// Only an Integer counts; meta-data of another type, or none, gives 0.
		return type instanceof Integer ? (Integer) type : 0;
	}

	/** 任务数据，失败时为空串 */
	public String getActionData() {
		String ret = post(URLConfig.URL_ACTION_DATA);
		// Unlike the other String methods, a failed request yields "" rather than null.
		return ret == null ? "" : ret;
	}

	public String getPacksList() {
		return post(URLConfig.URL_PACKS_LIST);
	}

	public String updateNickName(String token, String nickName) {
		return post(URLConfig.URL_UPDATE_NICKNAME, "token", token, "nickName", nickName);
	}

	public String getCDKey(String token, String cdkey) {
		return post(URLConfig.URL_CDKEY, "token", token, "cdkey", cdkey);
	}

	public String addRankData(String token, String data) {
		return post(URLConfig.URL_ADD_RANK_DATA, "token", token, "data", data);
	}

	public String addRankDataNew(String token, String data) {
		return post(URLConfig.URL_ADD_RANK_DATA_NEW, "token", token, "data", data);
	}

	/** 拉取玩家消息列表留给 UserMsgDialog，返回未读数 */
	public int getUserMsgList(String token) {
		try {
			// Uses Global.appId and Global.curAccount.uid; before login curAccount is null, the
			// call throws, and the catch leaves UserMsg.list as it was.
			String ret = new PlanNet(context).getUserMsgList(Global.appId, Global.curAccount.uid);
			UserMsg.list = new JSONObject(ret).getJSONArray("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Counted even after a failed fetch, from whatever list an earlier call left.
		return new UserMsg().getNeverReadNum();
	}

	public String isSendShiWu(String gid, String data, String payLimit, int type, String token) {
		// type, the only int argument here, is sent as its decimal string.
		return post(URLConfig.URL_SEND_SHIWU, "gid", gid, "data", data, "payLimit", payLimit,
				"type", String.valueOf(type), "token", token);
	}

	public String activityConfig(String data, String payLimit, String token) {
		return post(URLConfig.URL_ACTIVITY_CONFIG, "data", data, "payLimit", payLimit, "token", token);
	}

	public JSONObject luckyWheelResult(String data, String payLimit, String token) {
		// Null for a failed or malformed response, so callers must check it.
		return json(post(URLConfig.URL_LUCKY_WHEEL_RESULT, "data", data, "payLimit", payLimit, "token", token));
	}

	public String getJingJiConfig(String token) {
		return post(URLConfig.URL_JINGJI_CONFIG, "token", token);
	}

	public String addJingJiScore(String token, String data) {
		return post(URLConfig.URL_JINGJI_ADD_SCORE, "token", token, "data", data);
	}

	public String getJingJiRank(String limit) {
		// The only jingji request sent without a token.
		return post(URLConfig.URL_JINGJI_RANK, "limit", limit);
	}

	public String getJingJiReward(String token) {
		return post(URLConfig.URL_JINGJI_REWARD, "token", token);
	}

	public String addOnlineLog(String token, long loginTime) {
		// Sent as the decimal string of the long as given.
		return post(URLConfig.URL_ONLINE_LOG, "token", token, "loginTime", String.valueOf(loginTime));
	}

	public JSONObject getGameInfo(String token, String serverId) {
		return json(post(URLConfig.URL_GAME_INFO, "token", token, "serverId", serverId));
	}

	public JSONObject updateLevel(String token, int level) {
		return json(post(URLConfig.URL_UPDATE_LEVEL, "token", token, "level", String.valueOf(level)));
	}

	public JSONObject updateVip(String token, int vip) {
		return json(post(URLConfig.URL_UPDATE_VIP, "token", token, "vip", String.valueOf(vip)));
	}

	public String addChenJiu(int level) {
		// Takes the token from SdkAPI.getToken instead of an argument, as updateKeyValue does.
		return post(URLConfig.URL_ADD_CHENJIU, "token", SdkAPI.getToken(), "level", String.valueOf(level));
	}

	public String getChenJiu() {
		return post(URLConfig.URL_GET_CHENJIU);
	}

	public String updateKeyValue(String key, String value) {
		return post(URLConfig.URL_UPDATE_KEY_VALUE, "token", SdkAPI.getToken(), "key", key, "value", value);
	}

	public String getAddRank(String token, String type) {
		return post(URLConfig.URL_GET_ADD_RANK, "token", token, "type", type);
	}

	public String getModelConfig(String token, String type) {
		return post(URLConfig.URL_MODEL_CONFIG, "token", token, "type", type);
	}

	public String getRecharge() {
		return post(URLConfig.URL_RECHARGE);
	}

	public String getLogInit() {
		return post(URLConfig.URL_LOG_INIT);
	}

	public String addScoreByMc(String token, String score) {
		return post(URLConfig.URL_ADD_SCORE_BY_MC, "token", token, "score", score);
	}

	public String getScoreList(String token, String type) {
		return post(URLConfig.URL_SCORE_LIST, "token", token, "type", type);
	}

	public String rechargeGoods(String token, String goodsId, String addomPrice) {
		return post(URLConfig.URL_RECHARGE_GOODS, "token", token, "goodsId", goodsId, "addomPrice", addomPrice);
	}

	public String addGoods(String token, String goodsId) {
		return post(URLConfig.URL_ADD_GOODS, "token", token, "goodsId", goodsId);
	}

	public String getPacks(String token, String cdkey) {
		return post(URLConfig.URL_PACKS, "token", token, "cdkey", cdkey);
	}

	/** 是否装有作弊软件；本地还没有作弊软件列表时在后台拉取并缓存，本次返回 false */
	public boolean getCheckApk() {
		final SharedPreferences sp = context.getSharedPreferences(Constants.SP_CHECK_APK_FILE, Context.MODE_PRIVATE);
		// Null means no list has ever been cached.
		String list = sp.getString(Constants.SP_CHECK_APK_KEY, null);
		// 每次启动（initAPI 记下的 last_login_time）在后台刷新一次名单
		final long start = PlayerConfig.getLastLoginTime(context);
		// Example: the stored marker equals start and a list exists, so no refresh; a different
		// marker starts a refresh while the old list still decides this call; no list starts a
		// refresh and returns false.
		if (list == null || sp.getLong("check_apk_start", -1) != start) {
			new Thread() {
				@Override
				public void run() {
					try {
						// A failed request throws here, so neither key changes and the next call
						// retries.
						JSONArray apks = new JSONObject(post(URLConfig.URL_CHECK_APK)).getJSONArray("data");
						// List and marker are committed together, so the marker only records a
						// successful fetch.
						sp.edit().putString(Constants.SP_CHECK_APK_KEY, apks.toString()).putLong("check_apk_start", start).commit();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
			if (list == null) {
				return false;
			}
		}
		try {
			JSONArray apks = new JSONArray(list);
			for (int i = 0; i < apks.length(); i++) {
				// Items are package names; the first installed one ends the scan.
				if (SysCaller.isInstall(context, apks.getString(i))) {
					return true;
				}
			}
		} catch (Exception e) {
			// A cached list that is not a JSON array of strings ends the scan and gives false.
			e.printStackTrace();
		}
		return false;
	}

	public String putMyReward(String token, String cdkey) {
		return post(URLConfig.URL_PUT_MY_REWARD, "token", token, "cdkey", cdkey);
	}

	public String getRate(String token, String data) {
		return post(URLConfig.URL_RATE, "token", token, "data", data);
	}

	public String getPuzzlePieces(String token) {
		return post(URLConfig.URL_PUZZLE_PIECES, "token", token);
	}

	public String addRechargeLog(String token, String addomPrice) {
		return post(URLConfig.URL_ADD_RECHARGE_LOG, "token", token, "addomPrice", addomPrice);
	}

	public String shareApp(String id) {
		return post(URLConfig.URL_SHARE_APP, "id", id);
	}

	public String birdAd() {
		// Sent with no parameters, like getPacksList, getChenJiu, getRecharge, getLogInit,
		// birdBigAd and getCollectionData.
		return post(URLConfig.URL_BIRD_AD);
	}

	public String birdBigAd() {
		return post(URLConfig.URL_BIRD_BIG_AD);
	}

	public boolean isPackageInstalled(String packageName) {
		// The same installed-package check that getCheckApk applies to each listed package.
		return SysCaller.isInstall(context, packageName);
	}

	public String getPkUserCount(String token) {
		return post(URLConfig.URL_PK_USER_COUNT, "token", token);
	}

	public String pkBaomin(String token, String score) {
		return post(URLConfig.URL_PK_BAOMIN, "token", token, "score", score);
	}

	public String addPkScore(String token, String score) {
		return post(URLConfig.URL_PK_ADD_SCORE, "token", token, "score", score);
	}

	public String getCommonData(String data) {
		return post(URLConfig.URL_COMMON_DATA, "data", data);
	}

	public String getCollectionData() {
		return post(URLConfig.URL_COLLECTION_DATA);
	}

	private String post(String url, String... keyValues) {
		// keyValues must alternate key and value, in the order each caller lists them.
		return new PlanNet(context).post(url, keyValues);
	}

	/** 响应解析为 JSONObject，失败为 null */
	private JSONObject json(String body) {
		try {
			// A null body makes the constructor throw, so network failures also give null.
			return new JSONObject(body);
		} catch (Exception e) {
			return null;
		}
	}
}
