/*
 * Defines every server endpoint as a constant formed by appending a path to ROOT. Paths under
 * page/ are HTML pages, such as URL_RANK_PAGE opened by SingleAPI.showRankPage; the rest are
 * request endpoints, such as those the biz classes post to through PlanNet, grouped by prefix:
 * user/, log/, packs/, rank/, jingji/, zhengba/, pk/, activity/, shop/, ad/, app/, mail/ and msg/.
 * Since each value is a compile-time constant, classes that use them hold copies, so a change to
 * ROOT takes effect only once they are recompiled.
 */
package com.telrelix.gamecenter.sdk.offline.config;

/**
 * 服务器地址；主机部分由 UrlUtils 按配置 url_host 替换
 */
public class URLConfig {
	/**
	 * Keep the trailing slash: every path is appended without a leading one.
	 */
	public static final String ROOT = "http://api.example:8100/sdk/";

	/** 网页 */
	public static final String URL_BEAR_ACTIVITY_PAGE = ROOT + "page/activity.html";
	public static final String URL_BEAR_RECHARGE_PAGE = ROOT + "page/recharge.html";
	public static final String URL_BEAR_MY_DJJ = ROOT + "page/myDjj.html";
	public static final String URL_BEAR_ACTION = ROOT + "page/action.html";
	public static final String URL_BEAR_KEFU = ROOT + "page/kefu.html";
	public static final String TELENT_BROWSER_ACTION_URL = ROOT + "page/qqAction.html";
	/**
	 * Despite its name, a page of its own, not a base that other paths extend.
	 */
	public static final String CENTER_ROOT = ROOT + "page/center.html";
	public static final String URL_BEAR_OLD_RANK = ROOT + "page/oldRank.html";
	public static final String URL_RANK_PAGE = ROOT + "page/rank.html";

	/** 账号 */
	public static final String URL_LOGIN = ROOT + "user/login";
	/**
	 * Posted by AccountBiz.updateUser; URL_LOGIN above is used by AccountBiz.fastLogin.
	 */
	public static final String URL_UPDATE_USER = ROOT + "user/updateUser";
	public static final String URL_UPDATE_NICKNAME = ROOT + "user/updateNickName";
	public static final String URL_UPDATE_KEY_VALUE = ROOT + "user/updateKeyValue";
	public static final String URL_GAME_INFO = ROOT + "user/gameInfo";
	public static final String URL_UPDATE_LEVEL = ROOT + "user/updateLevel";
	public static final String URL_UPDATE_VIP = ROOT + "user/updateVip";
	/**
	 * Paged by AroundPlayerBiz.getIPUser with page and size.
	 */
	public static final String URL_AROUND_PLAYER = ROOT + "user/aroundPlayer";
	/**
	 * ErrorLogBiz.sendErrorLog deletes the local log only after a status-1 reply from here.
	 */
	public static final String URL_ERROR_LOG = ROOT + "log/errorLog";
	public static final String URL_ONLINE_LOG = ROOT + "log/onlineLog";
	public static final String URL_LOG_INIT = ROOT + "log/logInit";

	/** 兑换码与礼包 */
	public static final String URL_CDKEY = ROOT + "packs/cdkey";
	public static final String URL_PACKS = ROOT + "packs/packs";
	public static final String URL_PACKS_LIST = ROOT + "packs/packsList";
	public static final String URL_PUT_MY_REWARD = ROOT + "packs/putMyReward";

	/** 排行 */
	public static final String URL_ADD_RANK_DATA = ROOT + "rank/addRankData";
	public static final String URL_ADD_RANK_DATA_NEW = ROOT + "rank/addRankDataNew";
	public static final String URL_GET_ADD_RANK = ROOT + "rank/getAddRank";
	public static final String URL_SCORE_LIST = ROOT + "rank/scoreList";
	public static final String URL_ADD_SCORE_BY_MC = ROOT + "rank/addScoreByMc";
	/**
	 * Listed under rank/, but its data array is the package list that PlaneBiz.getCheckApk caches.
	 */
	public static final String URL_CHECK_APK = ROOT + "rank/checkApk";

	/** 竞技、争霸赛、PK */
	public static final String URL_JINGJI_CONFIG = ROOT + "jingji/config";
	public static final String URL_JINGJI_ADD_SCORE = ROOT + "jingji/addScore";
	public static final String URL_JINGJI_RANK = ROOT + "jingji/rank";
	public static final String URL_JINGJI_REWARD = ROOT + "jingji/reward";
	/**
	 * Type 1 or 2 selects own results or the ranking, per ZhengBaBiz.
	 */
	public static final String URL_ZHENGBA_SAI = ROOT + "zhengba/info";
	public static final String URL_ZHENGBA_ADD_SCORE = ROOT + "zhengba/addScore";
	public static final String URL_PK_USER_COUNT = ROOT + "pk/userCount";
	public static final String URL_PK_BAOMIN = ROOT + "pk/baomin";
	public static final String URL_PK_ADD_SCORE = ROOT + "pk/addScore";

	/** 活动与奖励 */
	public static final String URL_SEND_SHIWU = ROOT + "activity/sendShiWu";
	public static final String URL_ACTIVITY_CONFIG = ROOT + "activity/activityConfig";
	public static final String URL_LUCKY_WHEEL_RESULT = ROOT + "activity/luckyWheelResult";
	public static final String URL_ACTION_DATA = ROOT + "activity/actionData";
	/**
	 * Returns the position-to-activity pairs cached by ActivityBiz.
	 */
	public static final String URL_ACTIVITY_POSITION = ROOT + "activity/activityPosition";
	/**
	 * Queried with a uid rather than a token by ActivityCenterBiz.
	 */
	public static final String URL_ACTIVITY_CENTER = ROOT + "activity/activityCenter";
	public static final String URL_ADD_CHENJIU = ROOT + "activity/addChenJiu";
	public static final String URL_GET_CHENJIU = ROOT + "activity/getChenJiu";
	public static final String URL_COMMON_DATA = ROOT + "activity/commonData";
	public static final String URL_COLLECTION_DATA = ROOT + "activity/collectionData";

	/** 商城 */
	public static final String URL_RECHARGE_GOODS = ROOT + "shop/rechargeGoods";
	public static final String URL_ADD_GOODS = ROOT + "shop/addGoods";
	public static final String URL_MODEL_CONFIG = ROOT + "shop/modelConfig";
	public static final String URL_RECHARGE = ROOT + "shop/recharge";
	/**
	 * PlaneBiz.addRechargeLog sends the amount as the addomPrice string.
	 */
	public static final String URL_ADD_RECHARGE_LOG = ROOT + "shop/addRechargeLog";
	public static final String URL_PUZZLE_PIECES = ROOT + "shop/puzzlePieces";
	public static final String URL_RATE = ROOT + "shop/rate";

	/** 广告、分享、应用 */
	public static final String URL_INIT_AD = ROOT + "ad/initAd";
	/**
	 * Fetched by PlaneBiz.birdAd with no parameters, as is URL_BIRD_BIG_AD.
	 */
	public static final String URL_BIRD_AD = ROOT + "ad/birdAd";
	public static final String URL_BIRD_BIG_AD = ROOT + "ad/birdBigAd";
	public static final String URL_SHARE_APP = ROOT + "ad/shareApp";
	/**
	 * Under app/ rather than ad/; ExitAppBiz reads its list of recommended apps.
	 */
	public static final String URL_EXIT_APP = ROOT + "app/exitApp";

	/** 邮件与消息 */
	public static final String URL_MAIL_LIST = ROOT + "mail/mailList";
	public static final String URL_USER_MSG_LIST = ROOT + "msg/userMsgList";
}
