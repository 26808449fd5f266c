/*
 * Static entry points a game calls, from plain Java or from Unity, to reach the SDK's account,
 * ranking, mail, activity, ad and download features. initAPI or initAPIT must run first: they
 * store the Activity in Global.gameContext, which nearly every other method reads, and they start
 * a background thread that logs in and preloads ad, mail and activity data. Most features come in
 * pairs. The plain method calls a business object on the caller's thread and returns its result;
 * the variant ending in T does the same work on a new thread and usually hands the result string
 * to a named Unity callback through SingleAPI.sendMessageToUnity. Anything that shows UI becomes a
 * message code sent to a per-Activity Handler on the main looper, whose switch in getHandler
 * builds the dialog or toast. Requests that need a token get it from getToken, which falls back to
 * fastLogin when no account is current.
 */
package com.telrelix.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.Res;
import com.telrelix.gamecenter.sdk.offline.biz.AccountBiz;
import com.telrelix.gamecenter.sdk.offline.biz.ActivityBiz;
import com.telrelix.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.telrelix.gamecenter.sdk.offline.biz.ErrorLogBiz;
import com.telrelix.gamecenter.sdk.offline.biz.ExitAppBiz;
import com.telrelix.gamecenter.sdk.offline.biz.GameAdBiz;
import com.telrelix.gamecenter.sdk.offline.biz.MailBiz;
import com.telrelix.gamecenter.sdk.offline.biz.PlaneBiz;
import com.telrelix.gamecenter.sdk.offline.biz.ZhengBaBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.config.URLConfig;
import com.telrelix.gamecenter.sdk.offline.handler.CrashHandler;
import com.telrelix.gamecenter.sdk.offline.listener.CdKeyCallback;
import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;
import com.telrelix.gamecenter.sdk.offline.listener.MailCloseListener;
import com.telrelix.gamecenter.sdk.offline.listener.OnExitGameListener;
import com.telrelix.gamecenter.sdk.offline.listener.UserMsgListener;
import com.telrelix.gamecenter.sdk.offline.models.Account;
import com.telrelix.gamecenter.sdk.offline.models.ActivityCenter;
import com.telrelix.gamecenter.sdk.offline.models.DownloadModel;
import com.telrelix.gamecenter.sdk.offline.models.Protocol;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ActivityCenterDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.CheckCodeNewDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ConfirmInfoDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ExitGameDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.MailDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.MessageDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ShowInfoDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.StoreDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.UserMsgDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.SDKGameboxToast;
import com.telrelix.gamecenter.sdk.offline.utils.DownloadNotificationManager;
import com.telrelix.gamecenter.sdk.offline.utils.EncryptUtil;
import com.telrelix.gamecenter.sdk.offline.utils.FileUtil;
import com.telrelix.gamecenter.sdk.offline.utils.HttpClientUtil;
import com.telrelix.gamecenter.sdk.offline.utils.PathConfig;
import com.telrelix.gamecenter.sdk.offline.utils.PlayerConfig;
import com.telrelix.gamecenter.sdk.offline.utils.SysCaller;
import com.telrelix.gamecenter.sdk.offline.utils.UrlUtils;
import com.telrelix.gamecenter.sdk.offline.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * SDKGameBox CP接口类
 */
public class SdkAPI {
	
	private static final String TAG="SdkAPI";
	
	/**
	 * Message codes matched by the switch in getHandler's handleMessage. The MSG_SHARE_* codes
	 * each map to a fixed toast text. The UI codes open a dialog, page or toast, and most of them
	 * carry no payload of their own.
	 */
	private static final int MSG_SHARE_SUCCESS = 1;
	private static final int MSG_SHARE_FAILED = 2;
	private static final int MSG_SHARE_EXCEPTION = 3;
	private static final int MSG_SHARE_TOKEN_ERROR = 4;
	private static final int MSG_SHOW_LOGIN_DIALOG = 5;
	private static final int MSG_SHOW_TOAST = 6;
	private static final int MSG_SHOW_USER_MSG = 7;
	private static final int MSG_SHOW_INIT_AD = 8;
	private static final int MSG_SHOW_UNITY_TOAST = 9;
	private static final int MSG_SHOW_STORE = 10;
	private static final int MSG_SHOW_EXIT = 11;
	private static final int MSG_SHOW_MAIL = 12;
	private static final int MSG_ERROR_LOG = 13;
	private static final int MSG_SHOW_CDKEY = 14;
	private static final int MSG_SHOW_INIT_BY_POSITION = 15;
	private static final int MSG_SHOW_CHECK_CODE = 16;
	private static final int MSG_SHOW_MESSAGE = 17;
	private static final int MSG_SHOW_CDKEY_RESULT = 18;
	private static final int MSG_SHOW_ACTIVITY_PAGE = 20;
	/**
	 * Exit listener handed to ExitGameDialog when MSG_SHOW_EXIT is handled. showExitGame(listener)
	 * sets it, and it stays set, so a later showExitGame() with no listener reuses the last one.
	 */
	private static OnExitGameListener mListener=null;
	/**
	 * Guards fastLogin so only one login runs at a time. A thread that finds it already true gets
	 * null back at once instead of waiting.
	 */
	private static final AtomicBoolean isLoging=new AtomicBoolean(false);
	/**
	 * One main-looper Handler per Activity. The keys are weak, so this map by itself does not keep
	 * a finished Activity reachable.
	 */
	private static final WeakHashMap<Activity, Handler> handlers = new WeakHashMap<Activity, Handler>();
	/**
	 * Receiver for the result of the native cd-key dialog. showCdKeyDialog(CdKeyCallback) sets it,
	 * and it is read when MSG_SHOW_CDKEY_RESULT arrives, so opening a second dialog replaces the
	 * receiver of the first.
	 */
	private static CdKeyCallback mCallback =null;
	
	/**
	 * Unity-side initialisation. The context is assigned first because getHandler, the error-log
	 * upload and the worker thread below all read Global.gameContext; the cast in getHandler means
	 * it must be an Activity.
	 */
	public static void initAPIT(Activity context, int gameId,String callback) {
		Global.gameContext=context;
		// CrashHandler setup is sent to the main thread as MSG_ERROR_LOG rather than run here.
		SdkAPI.getHandler(context).sendEmptyMessage(MSG_ERROR_LOG);	
		Global.type=1;
		Global.appId=gameId;
		Global.loginType=new PlaneBiz(context).getLoginType();
		// Marks the caller as a Unity developer. initAPI sets the Java type instead.
		Constants.curDeveloperType=Constants.UNITY_DEVELOPER;
		PathConfig.init(context);
		// Saves the current time as the last login time before any network work starts.
		PlayerConfig.saveLastLoginTime(context, System.currentTimeMillis());
		ErrorLogBiz.getInstance().sendErrorLog(Global.gameContext);
		// All network preloading runs on this one worker thread so the caller's thread is not
		// blocked.
		new Thread(){

			@Override
			public void run() {
				
				GameAdBiz.getInstance(Global.gameContext).loadNetData();
				GameAdBiz.getInstance(Global.gameContext).checkData();
				ExitAppBiz.getInstance(Global.gameContext).getAppList();
				// fastLogin runs before the token-based calls so that each getToken below finds a
				// current account instead of each trying to log in on its own.
				fastLogin();
				// The Unity callback gets "1" only after the login attempt has returned, whether
				// or not it succeeded. A null or empty callback name skips the message.
				if(callback!=null&&!"".equals(callback)){
					SingleAPI.sendMessageToUnity(callback,"1");
				}
				ActivityBiz.getInstance(Global.gameContext).getActivityData(getToken());
				MailBiz.getInstance().getMailList(getToken());
				
				ActivityCenterBiz.getInstance(Global.gameContext).getActData(getUid());
			}
		}.start();
       // isInstallXiu asks PlaneBiz.getCheckApk. When it is true a toast is queued, and the same
       // check makes the score-upload methods below skip their upload.
       if(isInstallXiu()){
            Log.e("debug","您手机上检测出作弊软件，分数将无法上传！");
            Message msg=new Message();
            msg.what=MSG_SHOW_TOAST;
            msg.obj="您手机上检测出作弊软件，分数将无法上传！";
            getHandler((Activity) Global.gameContext).sendMessage(msg);
        }
		Log.d("Unity", "init finish -- " + PathConfig.PATH_DOWNLOAD_APP);
		Log.d("debug", "context at init : " + context.hashCode());
	}
	/**
	 * Java-side initialisation. It differs from initAPIT in also setting Global.gameId, in marking
	 * the Java developer type, in skipping GameAdBiz.checkData and in sending nothing to Unity.
	 */
	public static void initAPI(Activity context, int gameId) {
		Global.gameContext=context;
		SdkAPI.getHandler(context).sendEmptyMessage(MSG_ERROR_LOG);	
		Log.d("Unity", "init start");
		Global.appId=gameId;
		Global.gameId=gameId;
		Global.type=1;
		Global.loginType=new PlaneBiz(context).getLoginType();
		Constants.curDeveloperType=Constants.JAVA_DEVELOPER;
		PathConfig.init(context);
		PlayerConfig.saveLastLoginTime(context, System.currentTimeMillis());
		ErrorLogBiz.getInstance().sendErrorLog(Global.gameContext);
		new Thread(){

			@Override
			public void run() {
				
				GameAdBiz.getInstance(Global.gameContext).loadNetData();
				ExitAppBiz.getInstance(Global.gameContext).getAppList();
				fastLogin();
				ActivityBiz.getInstance(Global.gameContext).getActivityData(getToken());
				MailBiz.getInstance().getMailList(getToken());
				ActivityCenterBiz.getInstance(Global.gameContext).getActData(getUid());
			}
		}.start();
        if(isInstallXiu()){
            Log.e("debug","您手机上检测出作弊软件，分数将无法上传！");
            Message msg=new Message();
            msg.what=MSG_SHOW_TOAST;
            msg.obj="您手机上检测出作弊软件，分数将无法上传！";
            getHandler((Activity) Global.gameContext).sendMessage(msg);
        }
	}
	/**
	 * 获取任务数据
	 * */
	public static String getActionData(){
		// Runs the PlaneBiz request on the caller's thread; getActionDataT is the threaded
		// variant.
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getActionData();
	}
	/**
	 * 获取任务数据
	 * */
	public static void getActionDataT(final String callback){
		// Worker-thread variant. It substitutes a default reply before calling Unity, so the
		// callback is not handed an empty string.
		new Thread(){
			@Override
			public void run() {
				Log.d("Unity", "post message : " +callback);
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				Log.d("Unity", "post message2 : " +callback);
				String ret= biz.getActionData();
				Log.d("Unity", "post message3 : " +callback);
				if(callback!=null){
					// An empty result becomes a JSON object with status 0 and data 0.
					if(ret.length()==0){
						ret="{\"status\":0,\"data\":0}";
					}
					Log.d("Unity", "post message4 : " +ret);
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	public static String getPacksList(){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getPacksList();
	}
	public static void getPacksListT(final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getPacksList();
				// The pattern used by most T methods: when either the callback name or the result
				// is null, nothing is sent and Unity gets no reply at all.
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * 获取用户昵称
	 * */
	public static String getNickNameT(){
		// Uses the live account when there is one, otherwise the last login record stored by
		// AccountBiz. It returns an empty string when neither exists.
		Account account=Global.curAccount;
		if(account==null){
			account=new AccountBiz(Global.gameContext).getLastLoginRecord();	
		}
		return account!=null?String.valueOf(account.nickname):"";
	}
	public static String getChannelId(){
		return Utils.getChannelId(Global.gameContext);
	}
	/**
	 * 获取用户ID
	 * */
	public static String getUid(){
		Account account=Global.curAccount;
		if(account==null){
			account=new AccountBiz(Global.gameContext).getLastLoginRecord();	
		}
		return account!=null?String.valueOf(account.uid):"";
	}
	/**
	 * 查询当前运营商分配的游戏ID
	 * */
	public static int getAppId(){
		return Global.appId;
	}
	public static Context getContext() {
		return Global.gameContext;
	}

	/**
	 * 更新昵称
	 * */
	public static String updateNickName(String nickName){
		// getToken may itself trigger fastLogin, so this call can block on a login before the
		// nickname update is sent.
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.updateNickName(token, nickName);
	}
	/**
	 * 更新昵称
	 * */
	public static void updateNickNameT(final String nickName,final String callback){
		new Thread(){

			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.updateNickName(token, nickName);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * 获取cdkey
	 * */
	public static String getCDKey(String cdkey){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getCDKey(token, cdkey);
	}
	public static void getCDKeyT(final String cdkey,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getCDKey(token, cdkey);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * Builds the AlertDialog directly on the calling thread, so it must be called from the UI
	 * thread. Its result comes back on the main thread through mCallback.
	 */
	public static void showCDKey(CdKeyCallback callback){
		showCdKeyDialog(callback);
	}
	/**
	 * Unity variant. The Unity callback name travels as msg.obj and the dialog is built when the
	 * main-looper handler processes MSG_SHOW_CDKEY.
	 */
	public static void showCDKeyT(String callback){
		Message msg=new Message();
		msg.what=MSG_SHOW_CDKEY;
		msg.obj=callback;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	
	/**
	 * addRankData and addRankDataNew call different PlaneBiz upload methods with the same token
	 * and data string.
	 */
	public static String  addRankData(String data){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.addRankData(token, data);
	}
	public static String addRankDataNew(String data){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.addRankDataNew(token, data);
	}
	/**
	 * 提交游戏最高积分
	 * */
	public static void addRankDataT(final String data, final String callBack){
        // When isInstallXiu is true no thread starts and the callback is never invoked, so Unity
        // must not wait for a reply in that case.
        if(!isInstallXiu()){
            new Thread(){
                @Override
                public void run() {
                    String token=getToken();
                    PlaneBiz biz=new PlaneBiz(Global.gameContext);
                    String ret=biz.addRankData(token, data);
                    if(callBack!=null&&ret!=null){
                        SingleAPI.sendMessageToUnity(callBack,ret);
                    }
                }
            }.start();
        }

	}
	/**
	 * 按照排行榜新规则提交分数
	 * @param data
	 * @param callBack
	 */
	public static void addRankDataNewT(final String data, final String callBack){
        if(!isInstallXiu()){
            new Thread(){

                @Override
                public void run() {
                    String token=getToken();
                    PlaneBiz biz=new PlaneBiz(Global.gameContext);
                    String ret=biz.addRankDataNew(token, data);
                    if(callBack!=null&&ret!=null){
                        SingleAPI.sendMessageToUnity(callBack,ret);
                    }
                }
            }.start();
        }

	}
	/**
	 * These setters fill the shared Global.rankData object piece by piece. uploadRankData and
	 * uploadRankDataT later serialise it with toJson and upload it with addRankDataNew.
	 */
	public static void setGameScore(int score){
		Global.rankData.setScore(score);
	}
	public static void setGameTime(int time){
		Global.rankData.setTime(time);
	}
	public static void setGameDistance(int distance){
		Global.rankData.setDistance(distance);
	}
	public static void setGameDeadRoadName(int deadRoadName){
		Global.rankData.setDeadRoadName(deadRoadName);
	}
	public static void setGameOtherScore(int otherScore){
		Global.rankData.setOtherScore(otherScore);
	}
	public static void setGameBaseScore(int baseScore){
		Global.rankData.setBaseScore(baseScore);
	}
	/**
	 * Uploads whatever Global.rankData holds at the moment the thread runs, so setter calls made
	 * after this call but before the thread starts are included.
	 */
	public static void uploadRankDataT(final String callBack){
        if(!isInstallXiu()){
            new Thread(){
                @Override
                public void run() {
                    String token=getToken();
                    PlaneBiz biz=new PlaneBiz(Global.gameContext);
                    String ret=biz.addRankDataNew(token, Global.rankData.toJson(Global.rankData));
                    if(callBack!=null&&ret!=null){
                        SingleAPI.sendMessageToUnity(callBack,ret);
                    }
                }
            }.start();
        }

	}
	public static String uploadRankData(){
        // Stays an empty string when isInstallXiu blocks the upload, which is how callers can tell
        // that no request was made.
        String result="";
        if(!isInstallXiu()){
            String token=getToken();
            PlaneBiz biz=new PlaneBiz(Global.gameContext);
            result= biz.addRankDataNew(token, Global.rankData.toJson(Global.rankData));

        }
		return result;
	}
	/**
	 * 提交游戏最高积分
	 * */
	public static void addRankDataJ(final String data, final CallBack callBack){
		// The callBack runs on the worker thread, not the UI thread, and it is called without a
		// null check, so callers must pass one.
		new Thread(){

			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.addRankData(token, data);
				callBack.finish(ret);
			}
		}.start();
	}
	/**
	 * 获取玩家用户未读消息数
	 * */
	public static int getUserMsgList(){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		// Returns the unread count from PlaneBiz unchanged; it is logged here only for tracing.
		int num=biz.getUserMsgList(token);
		Log.i(TAG, "getUserMsgList=="+num);
		return num;
	}
	/**
	 * 获取玩家用户未读消息数
	 * */
	public static void getUserMsgListT(final String callback){
		new Thread(){

			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				int ret=biz.getUserMsgList(token);
				// Unlike the string-returning T methods, the count is always sent when a callback
				// name is given, including 0.
				if(callback!=null){
					SingleAPI.sendMessageToUnity(callback,String.valueOf(ret));
				}
			}
		}.start();
	}
	/**
	 * 显示用户消息列表
	 * */
	public static void showUserMsg( UserMsgListener listener){
		Log.i(TAG, "showUserMsg");
		// Shows the dialog at once with the caller's listener, so this must run on the UI thread.
		// showUserMsgT instead goes through the handler, which builds the dialog with the
		// constructor that takes 1 in place of a listener.
		new UserMsgDialog(Global.gameContext,listener).show();
	}
	/**
	 * 显示用户消息列表
	 * */
	public static void showUserMsgT(){
		getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_USER_MSG);
	}

	/**
	 * 读消息
	 * */
	public static void saveUserMsg(int msgId){
		// saveUserMsg and saveUserMsgT do identical synchronous work through UserMsg.saveUserMsg.
		// The T suffix does not add a thread here.
		UserMsg userMsg = new UserMsg();
		userMsg.saveUserMsg(msgId);
	}
	/**
	 * 读消息
	 * */
	public static void saveUserMsgT(int msgId){
		UserMsg userMsg = new UserMsg();
		userMsg.saveUserMsg(msgId);
	}
	
	/**
	 * 显示首页广告
	 * */
	public static void showInitAd(String data){
		Log.i(TAG, "showInitAd "+data);
		// Delegates straight to showInitAdT.
		showInitAdT(data);
	}
	/**
	 * 显示首页广告
	 * */
	public static void showInitAdT(String data){
		Log.i(TAG, "showInitAdT "+data);
		// totalPrice is copied to Global.totalPrice only when the key exists. A parse failure is
		// printed and the method carries on, so Global.activityList is still set even from
		// malformed JSON.
		try {
			final JSONObject json=new JSONObject(data);
			if(json.has("totalPrice")){
				Global.totalPrice=json.getInt("totalPrice");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Global.activityList=data;
		// With no network the data is still stored, but no ad message is posted.
		if(!SysCaller.isNetWorking(Global.gameContext)){
			Log.i(TAG, "GameAd no net");
			return;
		}
		getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_INIT_AD);
	}
	public static void getAdPage(){
		// Unlike showInitAdT, the JSON is built from Global.activityData, which the setPlayer*
		// setters fill, rather than taken from the caller.
		Global.activityList=Global.activityData.toJson(Global.activityData);
		try {
			final JSONObject json=new JSONObject(Global.activityList);
			if(json.has("totalPrice")){
				Global.totalPrice=json.getInt("totalPrice");
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if(!SysCaller.isNetWorking(Global.gameContext)){
			Log.i(TAG, "GameAd no net");
			return;
		}
		getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_INIT_AD);
	}
	/**
	 * 按位置显示首页广告
	 * */
	public static void showInitAdByPositionT(int position){
		Log.i(TAG, "showInitAdByPositionT "+position);
		if(!SysCaller.isNetWorking(Global.gameContext)){
			Log.i(TAG, "GameAd no net");
			return;
		}
		// The position is parked in Constants.curPosition because the empty message carries no
		// payload. The handler reads it back, so a second call made before the first message is
		// handled overwrites it.
		Constants.curPosition=position;
		getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_INIT_BY_POSITION);
	}
	/**
	 * 上传作弊检测数据（使用异步模式）
	 * @param type 为1时刷新邮件列表，否则把结果回调给Unity
	 * @param callback 回调
	 */
	public static void isSendShiWuT(final String gid,final String data,final String payLimit,final int type, final String callback)
	{
		Log.i(TAG, "isSendShiWuT (gid="+gid+") (data="+data+") (payLimit="+payLimit+") (type="+type+")(callback="+callback+")");
		new Thread() {
			@Override
			public void run() {
				try {
					// The result is routed by type. With type 1 the mail list is refreshed and
					// Unity is not called. With any other type the result goes to Unity, or an
					// empty string if anything throws. For example, type 2 with a failing request
					// sends "" to the callback.
					String result = new PlaneBiz(Global.gameContext).isSendShiWu(gid,data,payLimit,type, SdkAPI.getToken());
					if(type==1){
						MailBiz.getInstance().getMailList(getToken());
					}else{
						SingleAPI.sendMessageToUnity(callback, result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if(type!=1){
						SingleAPI.sendMessageToUnity(callback, "");
					}
				}
			}
		}.start();
	}
	/**
	 * 大转盘设置（使用异步模式）
	 * @param callback 回调
	 */
	public static void activityConfig(final String data,final String payLimit,final String callback)
	{
		Log.i(TAG, "activityConfig (data="+data+") (payLimit="+payLimit+")(callback="+callback+")");
		new Thread() {
			@Override
			public void run() {
				try {
					// The result is forwarded without a null check. An exception becomes an empty
					// string for Unity.
					String result = new PlaneBiz(Global.gameContext).activityConfig(data,payLimit, SdkAPI.getToken());
						SingleAPI.sendMessageToUnity(callback, result);
				} catch (Exception e) {
					e.printStackTrace();
					SingleAPI.sendMessageToUnity(callback, "");
				}
			}
		}.start();
	}
	/**
	 * 大转盘结果，后台变更玩家数据（使用异步模式）
	 * @param callback 回调
	 */
	public static void luckyWheelResult(final String data,final String payLimit,final String callback)
	{
		Log.i(TAG, "luckyWheelResult (data="+data+") (payLimit="+payLimit+")(callback="+callback+")");
		new Thread() {
			@Override
			public void run() {
				try {
					JSONObject result = new PlaneBiz(Global.gameContext).luckyWheelResult(data,payLimit, SdkAPI.getToken());
					// A null JSON result is reported to Unity as an empty string.
					if(result==null){
						SingleAPI.sendMessageToUnity(callback, "");
					}else
					{
						if(result.has("data"))
						{
							final JSONObject json=result.getJSONObject("data");
							// The mail list is refreshed only when data.isInGame exists and is not
							// 1. For example, isInGame 0 triggers a refresh and isInGame 1 does
							// not. The full result is sent to Unity either way, and a non-object
							// data value throws, which the catch turns into "".
							if(json!=null&&json.has("isInGame")&&json.getInt("isInGame")!=1)
							{
								MailBiz.getInstance().getMailList(getToken());
							}
						}
						SingleAPI.sendMessageToUnity(callback, result.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
					SingleAPI.sendMessageToUnity(callback, "");
				}
			}
		}.start();
	}
	/**
	 * 更新用户的昵称与手机号（使用异步模式）
	 * @param nickName
	 * @param phoneNumber 
	 * @param callback 回调
	 */
	public static void updateUserT(final String nickName,final String phoneNumber,final String callback)
	{
		new Thread() {
			@Override
			public void run() {
				// The result is sent to Unity even when it is null; there is no null filter here.
				String result = new AccountBiz(Global.gameContext).updateUser(nickName, phoneNumber, SdkAPI.getToken());
				SingleAPI.sendMessageToUnity(callback, result);
			}
		}.start();
	}
	/**
	 * 竞技系统配置（使用异步模式）
	 * @param callback 回调
	 */
	public static void getJingJiConfigT(final String callback)
	{
		new Thread() {
			@Override
			public void run() {
				String result = new PlaneBiz(Global.gameContext).getJingJiConfig( SdkAPI.getToken());
				SingleAPI.sendMessageToUnity(callback, result);
			}
		}.start();
	}
	/**
	 * 竞技系统上传积分（使用异步模式）
	 * @param data
	 * @param callback 回调
	 */
	public static void addJingJiScoreT(final String data,final String callback)
	{
		new Thread() {
			@Override
			public void run() {
				try {
					// The score payload is passed through EncryptUtil.encrypt before upload. A
					// failure in encryption or in the request sends "" to Unity.
					String enData=EncryptUtil.encrypt(data);
					String result = new PlaneBiz(Global.gameContext).addJingJiScore( SdkAPI.getToken(),enData);
					SingleAPI.sendMessageToUnity(callback, result);
				} catch (Exception e) {
					e.printStackTrace();
					SingleAPI.sendMessageToUnity(callback, "");
				}

			}
		}.start();
	}
	/**
	 * 竞技系统排行榜查询（使用异步模式）
	 * @param limit
	 * @param callback 回调
	 */
	public static void getJingJiRankT(final String limit,final String callback)
	{
		new Thread() {
			@Override
			public void run() {
				// This request is made without a token, so it does not trigger getToken's login
				// fallback.
				String result = new PlaneBiz(Global.gameContext).getJingJiRank(limit);
				SingleAPI.sendMessageToUnity(callback, result);
			}
		}.start();
	}
	/**
	 * 竞技系统奖励查询（使用异步模式）
	 * @param callback 回调
	 */
	public static void getJingJiRewardT(final String callback)
	{
		new Thread() {
			@Override
			public void run() {
				String result = new PlaneBiz(Global.gameContext).getJingJiReward( SdkAPI.getToken());
				SingleAPI.sendMessageToUnity(callback, result);
			}
		}.start();
	}
	/**
	 * 显示校验码对话框
     */
	public static void checkCode(CheckCodeListener callback){
		// The listener travels in msg.obj, and the dialog is built on the main looper by the
		// MSG_SHOW_CHECK_CODE case.
		Message msg = new Message();
		msg.what = MSG_SHOW_CHECK_CODE;
		msg.obj = callback;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	/**
	 * @param buttonNum 显示button个数1或者2
	 * @param text 标题内容
     * @param callback 回调
     */
	public static void showMessage(int buttonNum,String text,CheckCodeListener callback){
		// arg1 carries the button count and the text rides in the message's data Bundle, so one
		// message holds all three values for MessageDialog.
		Message msg = new Message();
		msg.what =MSG_SHOW_MESSAGE;
		msg.obj = callback;
		msg.arg1 = buttonNum;
		msg.getData().putString("text", text);
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	public static void showStoreT(){
		Log.i(TAG, "showStore");
		getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_STORE);
	}
	/**
	 * showStore and showStoreT both post MSG_SHOW_STORE, and the store dialog opens on the main
	 * looper.
	 */
	public static void showStore(){
		showStoreT();
	}

	/**
	 * 在线日志统计
	 * */
	public static void addOnlineLog(){
		new Thread(){

			@Override
			public void run() {
				// The login time comes from the current account at the moment the thread runs, and
				// it is 0 when there is none.
				new PlaneBiz(Global.gameContext).addOnlineLog(getToken(), getLoginTime());
			}
		}.start();
	}

	public static JSONObject getGameInfo(){
		String token=getToken();
		// Passes an empty server id; the overload below sends the decimal text of serverId
		// instead.
		return new PlaneBiz(Global.gameContext).getGameInfo(token,"");
	}
	/**
	 * 获取角色信息
	 * @param serverId
	 * @return
	 */
	public static JSONObject getGameInfo(int serverId){
		String token=getToken();
		return new PlaneBiz(Global.gameContext).getGameInfo(token,String.valueOf(serverId));
	}
	/**
	 * 更新角色等级
	 * @param level
	 * @return
	 */
	public static JSONObject updateLevel(final int level){
		String token=getToken();
		return new PlaneBiz(Global.gameContext).updateLevel(token,level);
	}
	/**
	 * 更新角色VIP等级
	 * @param vip
	 * @return
	 */
	public static JSONObject updateVip(final int vip){
		String token=getToken();
		return new PlaneBiz(Global.gameContext).updateVip(token,vip);
	}

	/**
	 * The text goes through the handler so the toast is shown on the main thread, whichever thread
	 * Unity calls from.
	 */
	public static void showToastT(String strToast){
		Log.i(TAG, "showToastT " + strToast);
		Message msg=new Message();
		msg.obj=strToast;
		msg.what=MSG_SHOW_UNITY_TOAST;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	public static void showExitGame(){
		Message msg = new Message();
		msg.what = MSG_SHOW_EXIT;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	public static void showExitGame(OnExitGameListener listener){
		// The listener is stored before the message is posted, because the handler reads mListener
		// only when it builds ExitGameDialog.
		mListener=listener;
		showExitGame();
	}
	/**
	 * 获取邮件列表
	 */
	public static void getMailList(){
		MailBiz.getInstance().getMailList(getToken());
	}
	/**
	 * 显示邮件列表
	 */
	public static void showMailDialogT(String data){
		// The data is handed over through Global.activityList, since MSG_SHOW_MAIL carries no
		// payload and the handler's MailDialog receives only the context.
		Global.activityList=data;
		Message msg = new Message();
		msg.what = MSG_SHOW_MAIL;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}

	public static void getMailPage(){
		// Same as showMailDialogT, but the list comes from serialising Global.activityData.
		Global.activityList=Global.activityData.toJson(Global.activityData);
		Message msg = new Message();
		msg.what = MSG_SHOW_MAIL;
		getHandler((Activity) Global.gameContext).sendMessage(msg);
	}
	/**
	 * 显示邮件列表dialog
	 */
	public static void showMailDialog(String data,MailCloseListener listener){
		// Sets the shared list, then shows MailDialog with the caller's listener on the current
		// thread, so call from the UI thread.
		Global.activityList=data;
		new MailDialog(Global.gameContext,listener).show();
	}
	/**
	 * 获取未读邮件个数
	 * @return
	 */
	public static int getNeverReadMailNum(){
		return MailBiz.getInstance().getNeverReadMailNum();
	}
		
	/**
	 * 上传成就数据（使用异步模式）
	 * @param level
	 */
	public static void addChenJiu(final int level) {
		// Fire-and-forget: the PlaneBiz result is discarded.
		new Thread() {
			@Override
			public void run() {
				new PlaneBiz(Global.gameContext).addChenJiu(level);
			}
		}.start();
	}
	/**
	 * 获取成就表数据（使用异步模式）
	 */
	public static void getChenJiu() {
		new Thread() {
			@Override
			public void run() {
				// The result always goes to the fixed Unity method name getAchievementRank rather
				// than a caller-supplied callback.
				String rankList = new PlaneBiz(Global.gameContext).getChenJiu();
				SingleAPI.sendMessageToUnity("getAchievementRank", rankList);
			}
		}.start();
	}
	/**
	 * 记录游戏错误日志
	 * @param errorLog
	 */
	public static void recordErrorLog(final String errorLog) {
		// Hands the text to ErrorLogBiz together with the stored game context.
		ErrorLogBiz.getInstance().recordErrorLog(Global.gameContext,errorLog);
	}
	/**
	 * 修改具有某种属性的用户
	 * @param key
	 * @param value
	 * @return
	 */
	public static String updateKeyValue(String key,String value){
		// Runs on the caller's thread without a token.
		return new PlaneBiz(Global.gameContext).updateKeyValue(key, value);
	}
	

	/**
	 * 获取正版赛（使用异步模式）
	 * 
	 * @param type  1查看玩家自己成绩和奖励名次   2 查看排行榜 
	 * @param callback
	 *            回调
	 */
	public static void  getZhengBaiSaiT(final String type,final String callback) {
		new Thread() {
			@Override
			public void run() {
				// The result is sent to Unity without a null check.
				String result = ZhengBaBiz.getInstance(Global.gameContext).getZhengBaiSai(type,getToken());
				SingleAPI.sendMessageToUnity(callback,result);
			}
		}.start();
	}

	/**
	 * 上传正版赛分数（使用异步模式）
	 *
	 * @param data
	 *            上传分数
	 * @param callback
	 *            回调
	 */
	public static void addScoreT(final String data,final String type,final String callback) {
		new Thread() {
			@Override
			public void run() {
				String result = ZhengBaBiz.getInstance(Global.gameContext).addScore(data,type,getToken());
				SingleAPI.sendMessageToUnity(callback,result);
			}
		}.start();
	}

	/**
	 * 显示活动大厅，数据取自Global.activityData
	 * @return 是否有启动页
     */
	public static boolean getActivityPage(){
		// A page is posted only when ActivityCenterBiz already holds at least one entry;
		// initialisation asks it for data through getActData. The return value tells the caller
		// whether MSG_SHOW_ACTIVITY_PAGE was posted.
		ArrayList<ActivityCenter> activityCenters=ActivityCenterBiz.getInstance(Global.gameContext).activityCenters;
		boolean hasActivity=false;
		if(activityCenters!=null&&activityCenters.size()>0){
			Global.activityList=Global.activityData.toJson(Global.activityData);
			getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_ACTIVITY_PAGE);
			hasActivity=true;
		}
		return hasActivity;
	}
	/**
	 * 显示活动大厅
	 * @return 是否有启动页
	 */
	public static boolean showActivityPageT(String data){
		// Same check as getActivityPage, but the caller's data becomes Global.activityList. When
		// there is no activity entry the data is not stored.
		ArrayList<ActivityCenter> activityCenters=ActivityCenterBiz.getInstance(Global.gameContext).activityCenters;
		boolean hasActivity=false;
		if(activityCenters!=null&&activityCenters.size()>0){
			Global.activityList=data;
			getHandler((Activity) Global.gameContext).sendEmptyMessage(MSG_SHOW_ACTIVITY_PAGE);
			hasActivity=true;
		}
		return hasActivity;
	}
	/**
	 * 是否展示广告商的广告
	 * @param adId
	 * @param isShow
     */
	public static void isShowAd(String adId,boolean isShow){
		Log.i(TAG, "isShowAd adId:"+adId+"isShow:"+isShow);
		try{
			// adId is parsed with Integer.valueOf. A non-numeric id throws NumberFormatException,
			// which is caught and printed, so nothing changes.
			GameAdBiz.getInstance(Global.gameContext).isShowAd(Integer.valueOf(adId),isShow);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 请求已经上传的分数
	 * 
	 * @param type
	 *            2客户端获取服务端排行数据,3重置排行数据
	 * 
	 * @return String
	 */
	public static String getAddRank(String type) {
		String token = getToken();
		PlaneBiz biz = new PlaneBiz(Global.gameContext);
		return biz.getAddRank(token, type);
	}
	/**
	 * 请求已经上传的分数（使用异步模式）
	 * 
	 * @param type
	 *            2客户端获取服务端排行数据,3重置排行数据
	 * @param callback
	 *            回调
	 */
	public static void getAddRankT(final String type, final String callback) {
		new Thread() {
			@Override
			public void run() {
				String token = getToken();
				PlaneBiz biz = new PlaneBiz(Global.gameContext);
				String ret = biz.getAddRank(token, type);
				if (callback != null && ret != null) {
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 获取某个版块的所有配置信息
	 * 
	 * @param type（活动类型）
	 *            1-盲盒 2-背包 3-兑换商城
	 * @return
	 */
	public static String getModelConfig(String type) {
		String token = getToken();
		PlaneBiz biz = new PlaneBiz(Global.gameContext);
		return biz.getModelConfig(token, type);
	}
	/**
	 * 获取某个版块的所有配置信息
	 * 
	 * @param type（活动类型）
	 *            1-盲盒 2-背包 3-兑换商城
	 */
	public static void getModelConfigT(final String type, final String callback) {
		new Thread() {
			@Override
			public void run() {
				String token = getToken();
				PlaneBiz biz = new PlaneBiz(Global.gameContext);
				String ret = biz.getModelConfig(token, type);
				if (callback != null && ret != null) {
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 判断是否已安装vivo游戏中心
	 * 
	 * @param context
	 *            上下文
	 * @return
	 */
	public static boolean isInstall(Activity context){
		// Checks one fixed package name through SysCaller.isInstall.
		return SysCaller.isInstall(context, "com.vivo.game");
	}

	static final String getConfig(String key) {
        // Reads the private "config" preferences file of the game context and returns null when
        // the key is absent.
        return Global.gameContext.getSharedPreferences("config",  Context.MODE_PRIVATE).getString(key, null);
    }

	public static final void saveConfig(String key, String value) {
		SharedPreferences sp = Global.gameContext.getSharedPreferences("config",  Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// commit writes synchronously and blocks the caller until the preference is stored.
		editor.commit();
	}
	public static void showDialog(String msg){
		// Shows the dialog on the calling thread; the download flows below call it from a dialog
		// callback.
		ShowInfoDialog dialog=new ShowInfoDialog(Global.gameContext,msg);
		dialog.show();
	}

	
	public static String getRecharge(){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getRecharge();
	}
	public static void getRechargeT(final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getRecharge();
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 获取渠道策略
	 * @return
	 */
	public static String getLogInit(){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getLogInit();
	}
	/**
	 * 获取渠道策略
	 */
	public static void getLogInitT(final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getLogInit();
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 记录玩家在主城获取积分
	 * @param score
     */
	public static void addScoreByMcT(final String score,final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String token=getToken();
				String ret=biz.addScoreByMc(token,score);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 获得排行榜
	 * @param type
     * @return
     */
	public static String getScoreList(String type){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		String token=getToken();
		return biz.getScoreList(token,type);
	}
	/**
	 * 获得排行榜
	 * @param type
     */
	public static void getScoreListT(final String type,final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String token=getToken();
				String ret=biz.getScoreList(token,type);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 兑换商城商品
	 * @param goodsId
	 * @param addomPrice
     * @return
     */
	public static String rechargeGoods(String goodsId,String addomPrice){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.rechargeGoods(token,goodsId,addomPrice);
	}
	/**
	 * 兑换商城商品
	 * @param goodsId
	 * @param addomPrice
     */
	public static void rechargeGoodsT(final String goodsId, final String addomPrice,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.rechargeGoods(token,goodsId,addomPrice);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	/**
	 * 添加背包物品
	 * @param goodsId
     */
	public static void myGoodsT(final String goodsId,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.addGoods(token,goodsId);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}

	/**
	 * 检查cdkey是否有效，如有效订单生成，返回无效时，提示无效
	 * */
	public static void getPacksT(final String cdkey,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getPacks(token, cdkey);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
    public static boolean isInstallXiu(){
        return new PlaneBiz(Global.gameContext).getCheckApk();
    }

	/**
	 * 更新我的奖励
	 * */
	public static String putMyReward(String cdkey){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.putMyReward(token, cdkey);	
	}
	/**
	 * 更新我的奖励
	 * */
	public static void putMyRewardT(final String cdkey,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.putMyReward(token, cdkey);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * 获取匹配过程中分数计算信息
	 * */
	public static String getRate(String data){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getRate(token, data);
	}
	/**
	 * 获取匹配过程中分数计算信息
	 * */
	public static void getRateT(final String data,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getRate(token,data);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	public static String getPuzzlePieces(){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getPuzzlePieces(token);
	}
	public static void getPuzzlePiecesT(final String callback){
		new Thread() {
			@Override
			public void run() {
				String token = getToken();
				PlaneBiz biz = new PlaneBiz(Global.gameContext);
				String ret = biz.getPuzzlePieces(token);
				if (callback != null && ret != null) {
					SingleAPI.sendMessageToUnity(callback, ret);
				}
			}
		}.start();
	}
	public static String addRechargeLog(String addomPrice){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.addRechargeLog(token,addomPrice);
	}
	
	
	public static String shareApp(String id){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.shareApp(id);
	}
	public static void shareAppT(final String id,final String callback){
		new Thread(){
			@Override
			public void run() {
				 
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret= biz.shareApp(id);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	public static String birdAd(){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.birdAd();
	}
	public static void birdAdT(final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.birdAd();
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	public static String birdBigAd(){
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.birdBigAd();
	}
	public static void birdBigAdT(final String callback){
		new Thread(){
			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.birdBigAd();
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}	
	public static boolean isPackageInstalled(String packageName) {
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.isPackageInstalled(packageName);
	}
	public static void addRechargeLogT(final String addomPrice,final String callback) {
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.addRechargeLog(token,addomPrice);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * pk系统获取参加pk人数
	 * @return
	 */
	public static String getPkUserCount(){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.getPkUserCount(token);
	}
	/**
	 * pk系统获取参加pk人数
     */
	public static void getPkUserCountT(final String callback){

		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getPkUserCount(token);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * pk系统开始报名
	 * @param score
	 * @return
     */
	public static String pkBaomin(String score){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.pkBaomin(token,score);
	}
	/**
	 * pk系统开始报名
	 * @param score
     */
	public static void pkBaominT(final String score,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.pkBaomin(token, score);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	/**
	 * 上传得分
	 * @param score
	 * @return
     */
	public static String addPkScore(String score){
		String token=getToken();
		PlaneBiz biz=new PlaneBiz(Global.gameContext);
		return biz.addPkScore(token,score);
	}
	/**
	 * 上传得分
	 * @param score
     */
	public static void addPkScoreT(final String score,final String callback){
		new Thread(){
			@Override
			public void run() {
				String token=getToken();
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.addPkScore(token,score);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}

	/**
	 * Returns an empty string when no account can be had. If no account is current it tries
	 * fastLogin once. When another thread is already logging in, fastLogin returns null without
	 * waiting, the account is still missing, and the request goes out with "".
	 */
	public static String getToken(){
		String token="";
		Account account=AccountAPI.getCurrentAccount();
		if(account==null){
			SdkAPI.fastLogin();
			account=AccountAPI.getCurrentAccount();
		}
		if(account!=null){
			token=account.token.value;
		}
		return token;
	}
	/**
	 * Gives 0 when there is no current account, and that value is passed on to addOnlineLog.
	 */
	private static long getLoginTime() {
		Account account=AccountAPI.getCurrentAccount();
		return account!=null?account.loginTime:0;
	}
	/**
	 * 获取当前活动列表页
	 */
	public static void showBearActivityPage() {
		// Does nothing until a game context has been stored.
		if (checkIsInit()) {
			SingleAPI.showWebViewByDialog(URLConfig.URL_BEAR_ACTIVITY_PAGE, null);
		}
	}
	/**
	 * 显示小熊充值页
	 */
	public static void showBearRecharge(String list) {
		String url = URLConfig.URL_BEAR_RECHARGE_PAGE;
		HashMap<String,String>param = new HashMap<String,String>();
		// String.valueOf turns a null list into the text "null", so the page always receives a
		// list parameter.
		param.put("list", String.valueOf(list));
		SingleAPI.showWebViewByDialog(url,param);
	}
	/**
	 * 我的代金券
	 */
	public static void showMyDaiJinJuan(String list) {
		String url = URLConfig.URL_BEAR_MY_DJJ;
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("list", String.valueOf(list));
		param.put("isScore", "2");
		SingleAPI.showWebViewByDialog(url,param);
	}
	/**
	 * 支付在来一次
	 */
	public static void showBearAction(String typeId, String list) {
		String url = URLConfig.URL_BEAR_ACTION;
		HashMap<String,String>param = new HashMap<String,String>();
		// Here the list is encrypted before sending, whereas showBearRecharge and showMyDaiJinJuan
		// pass it as plain text.
		param.put("list", EncryptUtil.encrypt(String.valueOf(list)));
		param.put("isScore", "2");
		param.put("typeId", String.valueOf(typeId));
		SingleAPI.showWebViewByDialog(url,param);
	}
	/**
	 * 提交工单
	 */
	public static void showKefu() {
		// Opens the page with an empty parameter map.
		String url = URLConfig.URL_BEAR_KEFU;
		HashMap<String,String>param = new HashMap<String,String>();
		SingleAPI.showWebViewByDialog(url,param);
	}

	public static void openDialogUrl(String url){
		HashMap<String,String>param = new HashMap<String,String>();
		SingleAPI.showWebViewByDialog(url,param);
	}
	public static void openWebPage(String url, boolean isNeedExitButton){
		HashMap<String,String>param = new HashMap<String,String>();
		// The exit-button flag is passed through together with an empty Bundle array.
		SingleAPI.showWebViewByDialog(url,param,isNeedExitButton, new Bundle[0]);
	}

	public static void openQQAction(String list) {
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("isScore","2");
		// The list is encrypted into the data parameter, alongside isScore set to 2.
		param.put("data",EncryptUtil.encrypt(String.valueOf(list)));

		SingleAPI.showWebViewByDialog(URLConfig.TELENT_BROWSER_ACTION_URL,param);
	}

	public static void openCenter(String index, String list) {
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("isScore","2");
		// index is sent as key, and the list goes encrypted into data.
		param.put("key",String.valueOf(index));
		param.put("data",EncryptUtil.encrypt(String.valueOf(list)));
		SingleAPI.showWebViewByDialog(URLConfig.CENTER_ROOT,param);
	}
	/**
	 * 老积分排行榜
	 * */
	public static void oldRank(String list, String score) {
		Log.i("oldRank", score);
		// The base URL is passed through UrlUtils.getUrlConfig before the page opens.
		String url = UrlUtils.getInstance(Global.gameContext)
				.getUrlConfig(URLConfig.URL_BEAR_OLD_RANK);
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("isScore", "2");
		param.put("list", EncryptUtil.encrypt(String.valueOf(list)));

		// The encrypted score is logged and then sent under the parameter name Scroe, alongside
		// the encrypted list.
		String s = EncryptUtil.encrypt(String.valueOf(score));
		Log.i("oldRank", s);
		param.put("Scroe",s);
		SingleAPI.showWebViewByDialog(url,param);
	}
	/**
	 * 显示指定id的活动页
	 * */
	public static void activityPage(String list, String id) {
		// Opens one activity's page: the encrypted list goes in data and the id goes in plain
		// text. The handler calls this directly when exactly one activity center exists.
		String url = UrlUtils.getInstance(Global.gameContext)
				.getUrlConfig("http://activity.example:8100/activity/");
		HashMap<String,String>param = new HashMap<String,String>();
		param.put("data", EncryptUtil.encrypt(String.valueOf(list)));
		param.put("id",id);
		SingleAPI.showWebViewByDialog(url,param);
	}
	public static void showWebPage(String id){
		String url = UrlUtils.getInstance(Global.gameContext)
				.getUrlConfig("http://activity.example:8100/activity/");
		// Like activityPage, but the list is first rebuilt from Global.activityData and stored
		// back into Global.activityList.
		Global.activityList=Global.activityData.toJson(Global.activityData);
		final HashMap<String,String>param = new HashMap<String,String>();
		final String list =EncryptUtil.encrypt(String.valueOf(Global.activityList));
		param.put("data",list);
		param.put("id",id);
		SingleAPI.showWebViewByDialog(url,param);
	}
	/**
	 * These setters fill the shared Global.activityData. getAdPage, getMailPage, getActivityPage
	 * and showWebPage serialise it with toJson.
	 */
	public static void setPlayerScore(int score){
		Global.activityData.setScore(score);
	}
	public static void setPlayerDayCharge(int dayCharge){
		Global.activityData.setDayCharge(dayCharge);
	}
	public static void setPlayerTotalPrice(int totalPrice){
		Global.activityData.setTotalPrice(totalPrice);
	}
	public static void setPlayerLevel(int level){
		Global.activityData.setLevel(level);
	}
	public static void setPlayerDropCount(String dropCount){
		Global.activityData.setDropCount(dropCount);
	}
	public static void getCommonDataT(final String data,final String callback){
		new Thread(){

			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				// No token is sent with this request.
				String ret=biz.getCommonData(data);
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}
	public static void getCollectionDataT(final String callback){
		new Thread(){

			@Override
			public void run() {
				PlaneBiz biz=new PlaneBiz(Global.gameContext);
				String ret=biz.getCollectionData();
				if(callback!=null&&ret!=null){
					SingleAPI.sendMessageToUnity(callback,ret);
				}
			}
		}.start();
	}

	/**
	 * 快速登录；正在登录中或尚未初始化时返回null
	 * @return 登陆结果，如果protocol.isSucc()为false可以通过protocol.getErr()获得错误信息
	 */
	public static Protocol<Account> fastLogin() {
		Protocol<Account> data = null;
		// compareAndSet lets exactly one caller in. The finally block clears the flag even when
		// checkIsInit is false or biz.fastLogin throws, so a failed login does not lock out later
		// attempts.
		if (isLoging.compareAndSet(false, true)) {
			try {
				if (checkIsInit()) {
					AccountBiz biz = new AccountBiz(Global.gameContext);
					// The login is made with both arguments null.
					data = biz.fastLogin(null,null);
				}
			} finally {
				isLoging.set(false);
			}
		}
		return data;
	}


	private static boolean checkIsInit(){
    	// Initialisation is judged only by whether a game context has been stored.
    	return Global.gameContext != null;
    }
	private static void showToast(String showMsg) {
    	// Uses the game context and is called only from the handler below, so it runs on the main
    	// thread.
    	Toast.makeText(Global.gameContext, showMsg, Toast.LENGTH_SHORT).show();
    }

	/**
	 * 获取Android Handler，每个Activity一个，运行在主线程
	 */
	static synchronized Handler getHandler(final Activity act) {

		// synchronized so two threads asking for the same Activity at once cannot each create and
		// store a separate Handler.
		Handler handler = handlers.get(act);

		if (handler == null) {
			// Bound to the Activity's main looper, so handleMessage runs on the UI thread
			// whichever thread sent the message.
			handler = new Handler(act.getMainLooper()) {

				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case MSG_SHARE_SUCCESS:
							showToast("分享成功");
							break;
						case MSG_SHARE_FAILED:
							showToast("分享失败");
							break;
						case MSG_SHARE_EXCEPTION:
							showToast("网络异常");
							break;
						case MSG_SHARE_TOKEN_ERROR:
							showToast("Token异常，请重新登录授权");
							break;
						case MSG_ERROR_LOG: {
							// CrashHandler gets the application context. A setup failure is
							// printed and does not stop the looper.
							try {
								CrashHandler crashHandler = CrashHandler.getInstance();
								crashHandler.init(Global.gameContext.getApplicationContext());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
							break;
						case MSG_SHOW_CDKEY_RESULT:
							// The cd-key result reaches the last registered CdKeyCallback on the
							// main thread. When either the result or the callback is null it is
							// dropped.
							String result=(String)msg.obj;
							if(mCallback!=null&&result!=null)
							{
								mCallback.onResult(result);
							}
							break;
						case MSG_SHOW_USER_MSG: {
							new UserMsgDialog(Global.gameContext,1).show();
						}
							break;
						case MSG_SHOW_MAIL: {
							new MailDialog(Global.gameContext).show();
						}
							break;
						case MSG_SHOW_EXIT: {
							new ExitGameDialog(Global.gameContext,mListener).show();
						}
							break;
						case MSG_SHOW_TOAST: {
							// toString is called on msg.obj, so every MSG_SHOW_TOAST sender must
							// attach a non-null object.
							String showMsg = msg.obj.toString();
							showToast(showMsg);
						}
							break;
						case MSG_SHOW_UNITY_TOAST: {
							String toast = (String)msg.obj;
							showToast(toast);
						}
							break;
						case MSG_SHOW_STORE:{
							new StoreDialog(Global.gameContext).show();
						}
							break;
						case MSG_SHOW_INIT_AD: {
                            GameAdBiz.getInstance(Global.gameContext).showInitAd();
							break;
						}
						case MSG_SHOW_INIT_BY_POSITION: {
							// Reads the position that showInitAdByPositionT parked in Constants.
							ActivityBiz.getInstance(Global.gameContext).showInitAdByPosition(Constants.curPosition);
							break;
						}
						case MSG_SHOW_CDKEY: {
							// The catch keeps a failing dialog from throwing out of handleMessage
							// on the main looper.
							try{
								showCdKeyDialog((String)msg.obj);
							}catch (Exception e){
								e.printStackTrace();
							}
							break;
						}
						case MSG_SHOW_CHECK_CODE:{
							CheckCodeListener listener= (CheckCodeListener)msg.obj;
							new CheckCodeNewDialog(Global.gameContext,listener).show();
							break;
						}
                        case MSG_SHOW_MESSAGE:{
                            CheckCodeListener callback=(CheckCodeListener)msg.obj;
                            new MessageDialog(Global.gameContext,msg.arg1,msg.getData().getString("text"),callback).show();
                            break;
                        }
						case MSG_SHOW_ACTIVITY_PAGE:{
							//检查是否有活动启动页
							ArrayList<ActivityCenter> activityCenters=ActivityCenterBiz.getInstance(Global.gameContext).activityCenters;
							// The list is checked again here because it may have changed since the
							// message was posted. Exactly one entry opens that entry's page
							// directly; two or more open a chooser dialog; none shows nothing. For
							// example, three loaded activities open ActivityCenterDialog.
							if(activityCenters!=null&&activityCenters.size()>0){
								if(activityCenters.size()==1)
									activityPage(Global.activityList,activityCenters.get(0).getId());
								else
									new ActivityCenterDialog(Global.gameContext,activityCenters).show();
							}
							break;
						}
					}
				}
			};
			// Cached, so later calls for this Activity reuse the same Handler.
			handlers.put(act, handler);
		}
		return handler;
	}
	private static void showCdKeyDialog(final CdKeyCallback callback){
		// The callback is stored in mCallback rather than called from the worker thread. The
		// result is routed back as MSG_SHOW_CDKEY_RESULT so the callback runs on the main thread.
		mCallback=callback;
		final EditText cdKeyInput = new EditText(Global.gameContext);
		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cdKeyInput.setLayoutParams(editTextParams);
		LinearLayout layout = new LinearLayout(Global.gameContext);
		layout.addView(cdKeyInput);
		AlertDialog dialog = new AlertDialog.Builder(Global.gameContext)
				.setTitle("输入兑换码")
				.setPositiveButton(Res.getString(Global.gameContext, "lab_confirm"),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								final String inputCDKey = cdKeyInput
										.getText().toString();
								// Only an empty field is rejected with a toast. Text made only of
								// spaces is not empty and is sent as a key.
								if("".equals(inputCDKey)){
									Message msg=new Message();
									msg.what=MSG_SHOW_TOAST;
									msg.obj="兑换码为空";
									getHandler((Activity) Global.gameContext).sendMessage(msg);
								}else{
									try {
										// The lookup runs on a new thread because getToken may log
										// in and PlaneBiz.getCDKey is a blocking call.
										new Thread(){
											@Override
											public void run() {
												String token=getToken();
												PlaneBiz biz=new PlaneBiz(Global.gameContext);
												String ret=biz.getCDKey(token, inputCDKey);
												Message msg=new Message();
												msg.what=MSG_SHOW_CDKEY_RESULT;
												msg.obj=ret;
												getHandler((Activity) Global.gameContext).sendMessage(msg);
											}
										}.start();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							}
						}).setNegativeButton(
				Res.getString(Global.gameContext, "exit_game_cancel"), null)
				.create();

		// The dialog cannot be dismissed by touching outside it or with back; only its two buttons
		// close it. The cancel button has no listener and only dismisses it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setView(layout);
		dialog.show();

	}
	/**
	 * Unity variant of the dialog. The result goes straight to the named Unity callback from the
	 * worker thread, and it is skipped when the callback name or the result is null.
	 */
	private static void showCdKeyDialog(final String callback){

		final EditText cdKeyInput = new EditText(Global.gameContext);
		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		cdKeyInput.setLayoutParams(editTextParams);
		LinearLayout layout = new LinearLayout(Global.gameContext);
		layout.addView(cdKeyInput);
		AlertDialog dialog = new AlertDialog.Builder(Global.gameContext)
				.setTitle("输入兑换码")
				.setPositiveButton(Res.getString(Global.gameContext, "lab_confirm"),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								final String inputCDKey = cdKeyInput
										.getText().toString();
								if("".equals(inputCDKey)){
									Message msg=new Message();
									msg.what=MSG_SHOW_TOAST;
									msg.obj="兑换码为空";
									getHandler((Activity) Global.gameContext).sendMessage(msg);
								}else{
									try {
										new Thread(){

											@Override
											public void run() {
												String token=getToken();
												PlaneBiz biz=new PlaneBiz(Global.gameContext);
												String ret=biz.getCDKey(token, inputCDKey);
												if(callback!=null&&ret!=null){
													SingleAPI.sendMessageToUnity(callback,ret);
												}
											}
										}.start();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

							}
						}).setNegativeButton(
						Res.getString(Global.gameContext, "exit_game_cancel"), null)
				.create();

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setView(layout);
		dialog.show();

	}


	/**
	 * 关闭外层dialog方法
	 */
	public static void closeCurrentDialog() {
		// Dismisses whichever BrowserDialog instance is current, if any.
		if (BrowserDialog.instance != null) {
			BrowserDialog.instance.dismiss();
		}
	}



	/**
	 * 获取缓存目录路径
	 * @return
	 */
	public static String getCacheFilePath(){
		// The value comes from PathConfig.init, which initialisation runs.
		return PathConfig.PATH_BANNER_CACHE;
	}
	/**
	 * 下载并安装vivo游戏中心，已下载完成时直接提示安装
	 */
	public static void downLoadAndInstall(final Activity context) {
		// Fills in the context and the paths only when they are missing, so this can be used
		// before initAPI has run without replacing an existing context.
		if(Global.gameContext==null)Global.gameContext=context;
		Log.d("debug","context at download : "+context.hashCode());
		
		if(PathConfig.PATH_ROOT==null){
			PathConfig.init(context);
		}
		
		context.runOnUiThread(new Runnable() {
			public void run() {
				// The last resolved download URL is stored under the package name. The expected
				// file name is derived from it and looked up in the download folder.
				String lastUrl = SdkAPI.getConfig("com.vivo.game");
				if(!TextUtils.isEmpty(lastUrl)){
					File file = new File(PathConfig.PATH_DOWNLOAD_APP,FileUtil.getFileNameFromDownloadUrl(lastUrl));
					
					if(file.exists()){
						PackageManager pm = context.getPackageManager();
						PackageInfo pInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
						 // The file counts as complete only when PackageManager can read it as a
						 // package with versionCode above 0. In that case the user is offered an
						 // install and the method returns; otherwise it falls through to a fresh
						 // download.
						 if(pInfo != null && pInfo.versionCode>0){
							 final ConfirmInfoDialog dialog = new ConfirmInfoDialog(context, "vivo官方游戏中心已下载完成，是否立即安装？");
							 dialog.setOnResultListener(new ConfirmInfoDialog.OnResultListener() {
								
								@Override
								public void onConfirm() {
									SysCaller.callInstall(context, file);
								}
								
								@Override
								public void onCancel() {
									
								}
							});
								
							dialog.show();
							return;
						 }
						 
					}
				}
				
			 	// The stored URL is cleared before a new download so a stale URL is not reused.
			 	// TextUtils.isEmpty treats the empty string as absent on the next call.
			 	SdkAPI.saveConfig("com.vivo.game", "");
		        final ConfirmInfoDialog dialog = new ConfirmInfoDialog(context, "安装vivo官方游戏中心，更多免费礼包等你拿！确定立即下载安装？");
		        dialog.setOnResultListener(new ConfirmInfoDialog.OnResultListener() {
					
					@Override
					public void onConfirm() {
						new Thread(){
							@Override
							public void run() {
								// The download location is resolved on this worker thread rather
								// than the UI thread. A non-empty result is saved so a later call
								// can find the finished file.
								final String url = HttpClientUtil.getLocation("http://appstore.bbk.com/appinfo/downloadApp?id=49663&package_name=com.vivo.game&token=YOUR_TOKEN&cfrom=24&version=10&cp=熊出没之熊大快跑");
								Log.d("debug","debug"+url);
								if(!TextUtils.isEmpty(url)){
									SdkAPI.saveConfig("com.vivo.game", url);
								}
								
								// The switch back to the main looper happens through this
								// Activity's Handler before the download task is queued and the
								// toast is shown.
								getHandler(context).post(new Runnable() {
									
									@Override
									public void run() {
										DownloadModel model=new DownloadModel();
										model.downloadType=0;
										model.downUrl=url;
										// Both downLoadAndInstall overloads queue their task under
										// id 1001.
										model.id=1001;
										model.name="vivo官方游戏中心";
										model.pkgname="com.vivo.game";
										int status=DownloadNotificationManager.getInstance(context).addDownloadTask(model);
										// STATUS_DOWNLOADING and STATUS_EXISTS show the same wait
										// message; any other status shows the start message.
										if(status== DownloadNotificationManager.STATUS_DOWNLOADING){
											SDKGameboxToast.getInstance(context).show("正在下载~,请稍等！");
										}else if(status== DownloadNotificationManager.STATUS_EXISTS){
											SDKGameboxToast.getInstance(context).show("正在下载~,请稍等！");
										}else{
											SDKGameboxToast.getInstance(context).show("开始下载~,请稍等！");
										}
									}
								});

							}
						}.start();
					}
					
					@Override
					public void onCancel() {
						
					}
				});
		        dialog.show();
			}
		});
	}
	/**
	 * 结果回调接口
	 */
	public static interface CallBack{
		/**
		 * Called on the worker thread of addRankDataJ, not on the UI thread.
		 */
		public void finish(String result);
	}


	public static void downLoadAndInstall(final String pkgname, final String url,final String type) {
		((Activity)Global.gameContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String message="您未安装\"QQ浏览器\"，无法领取特权礼包，确定立即安装\"QQ浏览器\"领取特权礼包?";
				String title="特权礼包";
				// Only type "2" switches the message, the title and the download name to the
				// second variant; any other value keeps the first. For example, type "1" shows the
				// first text.
				if(type.equals("2")){
					message="您未安装\"QQ电影票\"，无法进行礼包抽奖，确定立即安装\"QQ电影票\"参与礼包抽奖?";
					title="礼包抽奖";
				}
				ConfirmInfoDialog dialog=new ConfirmInfoDialog(Global.gameContext,message);
				dialog.setTitle(title);
				dialog.setOnResultListener(new ConfirmInfoDialog.OnResultListener() {
					@Override
					public void onConfirm() {
						DownloadModel model=new DownloadModel();
						model.downloadType=0;
						model.downUrl=url;
						model.id=1001;
						model.name=type.equals("2")?"QQ电影票":"QQ浏览器";
						model.pkgname=pkgname;
						// The task is queued with the caller's url and pkgname under fixed id
						// 1001.
						int status=DownloadNotificationManager.getInstance(Global.gameContext).addDownloadTask(model);
						// Here STATUS_EXISTS shows the install message, while downloading and
						// every other status show the start message.
						if(status==DownloadNotificationManager.STATUS_DOWNLOADING){
							showDialog("开始下载~,请稍等！");
						}else if(status==DownloadNotificationManager.STATUS_EXISTS){
							showDialog("开始安装~,请稍等！");
						}else{
							showDialog("开始下载~,请稍等！");
						}
					}
					@Override
					public void onCancel() {

					}
				});
				dialog.show();
			}
		});

	}
}
