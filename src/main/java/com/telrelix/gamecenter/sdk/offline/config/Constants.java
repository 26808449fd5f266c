/*
 * Holds the SDK's shared constants: a relative storage layout rooted at .telrelix/<package name>,
 * split into a per-user tree (records, avatars, configs) and an app tree (icons, ad pictures, web
 * pages), plus preference file and key names, asset paths and numeric type codes. It also carries
 * a few mutable static fields that other classes read and write as process-wide state. PKG_NAME is
 * computed from Global.gameContext during class initialization. Global.gameContext must therefore
 * be set before any member of this class is first touched, or the initializer throws and the class
 * cannot be used afterwards.
 */
package com.telrelix.gamecenter.sdk.offline.config;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.models.ExitApp;

import java.util.ArrayList;
import java.util.HashMap;

public class Constants {
    /**
     * Evaluated once, when the class loads. If Global.gameContext is null at that moment,
     * getPackageName fails and every later access to Constants fails as well.
     */
    public static final String PKG_NAME = Global.gameContext.getPackageName();
    /**
     * Relative path, so callers must join it to a base directory. For a package named com.x.game
     * the root is .telrelix/com.x.game, and PATH_RECORD becomes
     * .telrelix/com.x.game/users/records/.
     */
    private static final String PATH_ROOT = ".telrelix/" + PKG_NAME;
    private static final String PATH_BASE = PATH_ROOT + "/users/";

    /**
     * App-wide files sit beside the users tree, not inside it, so icon, picture and web page paths
     * never contain /users/.
     */
    private static final String PATH_APP = PATH_ROOT + "/app/";
    public static final String PATH_APP_ICON = PATH_APP + "icon/";

    public static final String PATH_RECORD = PATH_BASE + "records/";

    public static final String PATH_SYS_AVATAR = PATH_BASE + "avatar/";
    public static final String PATH_CUSTOMER_AVATAR = PATH_BASE + "customer/";

    public static final String PATH_CONFIG = PATH_BASE + "configs/";

    public static final String PATH_AD_PIC = PATH_APP + "pic/";

    public static final String PATH_WEB_PAGE = PATH_APP + "webPage/";

    public static final String VISION_CODE = "2.1.8";
    /** 基础配置信息 */
    public static final String SP_BASE_CONFIG = "base_config";
    /** 变量 */
    public static final String SP_VARIABLE = "spv";
    /** 登陆 */
    public static final String SP_LOGIN_RECORD = "splr";
    /** 上次登陆的username */
    public static final String SP_KEY_LAST_LOGIN_USERNAME = "spllu";
    
    public static final String LOGIN_VERSIONCODE_KEY = "login_versioncode_key";
    
	public static final String SP_KEY_GAMEBOX_NAME = "pkg_gamebox";

    /** 应用内所有文件列表 */
    public static final String FILE_INFOS = "file_infos";

    // 省流量配置文件
    public static final String RES_CONFIG = "res.cfg";
    // 头像配置文件
    public static final String ASSETS = "/assets/";
    /**
     * Absolute-looking paths starting with /assets/, kept separate from the relative storage paths
     * above; ASSETS_AVATAR_CONFIG is ASSETS_AVATAR_PATH plus avatar.cfg.
     */
    public static final String ASSETS_AVATAR_CONFIG = "/assets/resources/avatar/avatar.cfg";
    public static final String ASSETS_RES_PATH = "/assets/resources/";
    public static final String ASSETS_AVATAR_PATH = "/assets/resources/avatar/";
    public static final String ASSETS_CONFIG_PATH = "/assets/configs/";

    public static final String SP_MAIL_KEY = "mail";
    public static final String SP_MAIL_FILE = "mail_file";
    public static final String SP_DELETE_MAIL_ID_KEY = "delete_mail_id";

    public static final String TAOBAO_DOMAIN = "taobao.com";
    public static final String SP_KEY_WEBPAGE = "web_page";
    public static final String SP_WEBPAGE_FILE = "webpage";
    public static final String URL_AWARD_DEFAULT_PAGE = "award/shiwu.html";
    public static final String URL_LOAD_ERROR = "error/error.html";
    public static final String ZIP_LOAD_ERROR = "error.zip";
    public static final String ZIP_AWARD_DEFAULT = "award.zip";

    public static final String SMSNUMBER = "1060000000";

    public static final String HE_GAME_CENTER = "Emag_GameHallAndroid4_Signed.apk";

    public static final String SHOW_AD = "show_ad";

    public static final String LOGIN_APPID_KEY = "login_appid_key";
    public static final String LOGIN_CHANNELID_KEY = "login_channelid_key";

    public static final String ACTIVITY_AD_KEY = "activity_ad";
    public static final String ACTIVITY_AD_FILE = "activity_ad_file";

    public static final String SP_USER_MSG_KEY = "user_msg";
    public static final String SP_USER_MSG_FILE = "user_msg_file";

    public static final String SP_CHECK_APK_KEY = "check_apk";
    public static final String SP_CHECK_APK_FILE = "check_apk_file";

    public static final String INIT_AD_KEY = "init_ad";
    public static final String INIT_AD_FILE = "init_ad_file";

    /**
     * Unlike the other paths this one is not under the package root, so every package shares
     * .telrelix/error/log/.
     */
    public static final String PATH_ERROR_LOG = ".telrelix/error/log/";

    public static final String AVATAR_SUFFIX = ".png";
    public static final String SP_TOKEN_RECORD = "sptr";
    public static final String RECORD_SUFFIX = ".rd";
    private static final String ICON="icon/";
    private static final String PIC="pic/";
    private static final String WEBPAGE="webPage/";

    public static final String SP_KEY_DIALOG_FLAG_URL_FILE = "message_url";
    public static final String SP_KEY_DIALOG_FLAG_URL_FILE_VERSION = "version";

    public static final String AD_PIC_FILE = "adpic";
    public static final String AD_PIC_RESOURCE = "ad_pic_resource";

    /**
     * Not final: other code may reassign these at runtime, so readers see the last stored value,
     * starting from 2 and false.
     */
    public static int api = 2;
    public static boolean is_operators = false;

    /** 宝贝的域名 */
    public static String TMALL_DOMAIN = "tmall.com";
    public static String TAOBAO_CLENT_PACK = "com.taobao.taobao";
    public static String TAOBAO_LINK_ADDR = "http://shop.example";

    /** 支付宝的域名 */
    public static String ALIPAY_DOMAIN = "alipay.com";
    public static String ALIPAY_CLENT_PACK = "com.eg.android.AlipayGphone";
    public static String ALIPAY_LINK_ADDR = "http://shop.example";

    /**
     * Start as false, null and -1 until other code assigns them, so the list and map must be
     * null-checked before use.
     */
    public static boolean isShow = false;
    public static ExitApp impApp = null;
    public static ArrayList<ExitApp> appList = null;
    public static int curPosition = -1;

    public static HashMap<Integer, Integer> positionMap = null;

    // in eclipse
    public static final int JAVA_DEVELOPER = 0;
    // in unity3d
    public static final int UNITY_DEVELOPER = 1;

	/**
	 * Defaults to JAVA_DEVELOPER (0) and can be reassigned at runtime.
	 */
	public static int curDeveloperType = JAVA_DEVELOPER;

	/**
	 * TYPE_ALL uses -1 so it cannot collide with the specific type codes 1 to 3.
	 */
	public final static int TYPE_ALL = -1;
	public final static int TYPE_INTERNAL = 1;
	public final static int TYPE_FOREIGN = 2;
	public final static int TYPE_INTERNAL_OPERATORS = 3;
	
	/**
	 * The numbers do not follow the order of the names: female is 0, male 1 and unknown 2, so
	 * compare against these constants rather than assuming a range.
	 */
	public static final int SEX_MALE =1;
	public static final int SEX_FEMALE =0;
	public static final int SEX_UN_KNOWN =2;

}
