/*
 * Demo activity that exercises the offline SDK. It initialises SdkAPI, then builds a scrollable
 * column of buttons that each open an SDK dialog, call an SdkAPI or SingleAPI method, or start a
 * network call. Calls that may block run on new Threads and report back by posting Messages to
 * mHandler, which runs on the main thread and shows the result as a toast. Login is wired
 * differently: addButton gives it an id and this activity as its listener, and onClick dispatches
 * on that id.
 */
package com.telrelix.gamecenter.sdk.offline.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.api.SingleAPI;
import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;
import com.telrelix.gamecenter.sdk.offline.listener.MailCloseListener;
import com.telrelix.gamecenter.sdk.offline.models.Account;
import com.telrelix.gamecenter.sdk.offline.models.Protocol;
import com.telrelix.gamecenter.sdk.offline.net.PlanNet;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.AroundPlayersDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.CheckCodeNewDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ShakeDialog;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.SDKGameboxToast;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class MainTest extends Activity implements OnClickListener {
	private final static String TAG = "MainTest";
	/**
	 * Message codes for mHandler, plus the view id of the login button. onClick compares ID_LOGIN
	 * against View.getId.
	 */
	private final static int ID_LOGIN = 1;
	private final static int MSG_RESULT = 2;
	private final static int MSG_SHOW_TOAST = 5;
	private final static int MSG_GET_USER_MSG_SUCCESS = 6;
	private final static int MSG_GET_AVATAR_PIC_FAILED = 4;

	private Context mContext = null;

	private LinearLayout content;
	private ScrollView root = null;

	/**
	 * A single LayoutParams instance is shared by every button: full width, height fitted to the
	 * content.
	 */
	LayoutParams param = new LayoutParams(
			LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	private Button btnShowRankPage = null, btnGetUserMsg = null,
			btnShowUserMsg = null, btnAddUsermsg = null,
			btnInitGameAd = null, btnStoreAd = null,btnExitGame=null,btnCDKey=null,
			btnMail=null,btnShake=null,btnAround=null,btnActivity=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Must run before init, so the SDK is ready when any button is pressed. The number is
		// passed through as given.
		SdkAPI.initAPI(this, 232);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void init() {
		LinearLayout viewRoot = new LinearLayout(mContext);
		viewRoot.setOrientation(LinearLayout.VERTICAL);
		root = new ScrollView(mContext);
		// Weight 1 lets the ScrollView take the remaining height of viewRoot, so the button column
		// scrolls when it is taller than the screen.
		LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		rootParam.weight = 1;
		root.setLayoutParams(rootParam);
		FrameLayout.LayoutParams contentParam = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		content = new LinearLayout(mContext);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setLayoutParams(contentParam);

		// Must come after content is created, since addButton adds straight into content. This
		// also places login at the top of the column.
		addButton(ID_LOGIN, "登录");
		
		btnShake = new Button(mContext);
		btnShake.setText("摇一摇");
		btnShake.setLayoutParams(param);
		btnShake.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new ShakeDialog(mContext).show();
			}
		});
		
		btnAround = new Button(mContext);
		btnAround.setText("附近玩家");
		btnAround.setLayoutParams(param);
		btnAround.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AroundPlayersDialog(mContext).show();
			}
		});
		
		btnMail = new Button(mContext);
		btnMail.setText("邮件系统");
		btnMail.setLayoutParams(param);
		btnMail.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "未读消息 " + SdkAPI.getNeverReadMailNum(), Toast.LENGTH_SHORT).show();
				// The unread count is toasted before the dialog opens and again from onClose, so
				// the two toasts show the count before and after reading.
				SdkAPI.showMailDialog("",new MailCloseListener() {
					@Override
					public void onClose(int id) {
						Toast.makeText(mContext, "未读消息 " + SdkAPI.getNeverReadMailNum(), Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		
		btnActivity = new Button(mContext);
		btnActivity.setText("活动公告");
		btnActivity.setLayoutParams(param);
		btnActivity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SdkAPI.getActivityPage();
			}
		});
		btnCDKey = new Button(mContext);
		btnCDKey.setText("兑换码");
		btnCDKey.setLayoutParams(param);
		btnCDKey.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new CheckCodeNewDialog(mContext, new CheckCodeListener() {
					
					@Override
					public void onResult(boolean success) {
						
						
					}
				}).show();
			}
		});
		btnExitGame = new Button(mContext);
		btnExitGame.setText("退出游戏");
		btnExitGame.setLayoutParams(param);
		btnExitGame.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SdkAPI.getJingJiConfigT("");
			}
		});
		
		btnStoreAd = new Button(mContext);
		btnStoreAd.setText("短信商城");
		btnStoreAd.setLayoutParams(param);
		btnStoreAd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SdkAPI.showStoreT();
			}
		});
		btnInitGameAd = new Button(mContext);
		btnInitGameAd.setText("弹框");
		btnInitGameAd.setLayoutParams(param);
		btnInitGameAd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fixed sample input. totalPrice is 0 here, so the toast below always reports 0
				// spending.
				String list = "{\"score\":0,\"dropCount\":\"1_10_0,"
						+ "3_1_1,4_1_0,5_1_0,6_0_1,7_0_1,8_0_1,9_1_0,10_1_0,"
						+ "11_1_1,12_1_0,13_1_0,14_1_0,15_1_0,16_1_0,24_1_0,23_1_0\","
						+ "\"linkType\":\"normal\",\"dayCharge\":0,\"level\":0,\"totalPrice\":0}";

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				try {
					JSONObject json = new JSONObject(list);
					// Global.regTime is multiplied by 1000L to turn seconds into the milliseconds
					// SimpleDateFormat expects. The long literal keeps the product from
					// overflowing: 1,600,000,000 × 1000 is far past the int limit.
					Toast.makeText(
							mContext,
							"注册时间:"
									+ sdf.format(Global.regTime * 1000L)
									+ "  消费金额:" + json.getInt("totalPrice"),
							Toast.LENGTH_SHORT).show();
				} catch (Exception e1) {
					// A parse or format failure only skips the toast; showInitAdT below still
					// receives the same string.
					e1.printStackTrace();
				}
				SdkAPI.showInitAdT(list);
			}
		});

		btnGetUserMsg = new Button(mContext);
		btnGetUserMsg.setText("用户未读消息数");
		btnGetUserMsg.setLayoutParams(param);
		btnGetUserMsg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// getUserMsgList runs off the main thread. Its count is boxed into msg.obj and
				// unboxed in mHandler, which shows the toast on the main thread.
				new Thread() {
					public void run() {
						int neverReadNum = SdkAPI.getUserMsgList();
						Message msg = new Message();
						msg.what = MSG_GET_USER_MSG_SUCCESS;
						msg.obj = neverReadNum;
						mHandler.sendMessage(msg);
					}
				}.start();
			}
		});

		btnAddUsermsg = new Button(mContext);
		btnAddUsermsg.setText("添加用户消息");
		btnAddUsermsg.setLayoutParams(param);
		btnAddUsermsg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a logged-in account there is no uid to send, so the request thread is
				// not started.
				if (Global.curAccount == null) {
					Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
				} else {
					new Thread() {
						public void run() {
							PlanNet net = new PlanNet(mContext);
							net.getUserMsgList(Global.appId,
									Global.curAccount.uid);
						}
					}.start();
				}
			}
		});

		btnShowUserMsg = new Button(mContext);
		btnShowUserMsg.setText("显示用户消息");
		btnShowUserMsg.setLayoutParams(param);
		btnShowUserMsg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Three independent threads, so the three isShowAd calls may finish in any order.
				new Thread() {
					public void run() {
						SdkAPI.isShowAd("289", true);
					};
				}.start();
				new Thread() {
					public void run() {
						SdkAPI.isShowAd("396", false);
					};
				}.start();
				new Thread() {
					public void run() {
						SdkAPI.isShowAd("397", false);
					};
				}.start();
			}
		});

		btnShowRankPage = new Button(mContext);
		btnShowRankPage.setText("排行页面");
		btnShowRankPage.setLayoutParams(param);
		btnShowRankPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SingleAPI.showRankPage();
			}
		});

		// On screen the column reads login first, then these four in the order added. The
		// ScrollView holds content, and viewRoot holds the ScrollView.
		content.addView(btnInitGameAd);
		content.addView(btnActivity);
		content.addView(btnMail);
		content.addView(btnCDKey);
		root.addView(content);
		viewRoot.addView(root);
		setContentView(viewRoot);
	}

	/**
	 * Used for buttons handled by this activity's own onClick; the id set here is the value
	 * onClick switches on.
	 */
	private void addButton(int id, String name) {
		Button button = new Button(mContext);
		button.setId(id);
		button.setText(name);
		button.setLayoutParams(param);
		button.setOnClickListener(this);
		content.addView(button);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("debug", "onPause");
	}

	@Override
	protected void onDestroy() {
		// Ends the whole process, including any SDK threads still running, so the super call after
		// it is not reached.
		System.exit(0);
		super.onDestroy();
	}

	/**
	 * Created during field initialisation on the main thread, so it is bound to the main looper
	 * and handleMessage may touch views and show toasts.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_TOAST:
				SDKGameboxToast.getInstance(mContext).show(
						msg.obj.toString());
				break;
			case MSG_GET_AVATAR_PIC_FAILED:
				Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
				break;
			case MSG_RESULT:
				SDKGameboxToast.getInstance(mContext).show(
						msg.obj.toString());
				break;
			case MSG_GET_USER_MSG_SUCCESS:
				// The cast requires msg.obj to be an Integer, as set by the unread-count thread.
				int neverReadNum = (Integer) msg.obj;
				Toast.makeText(mContext, "玩家消息数=" + neverReadNum,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}

		};
	};

	// 免注册登陆
	private void login() {
		// fastLogin runs on a background thread. Success needs both a non-null result and a
		// non-null body; anything else is reported as a failure.
		new Thread() {
			public void run() {
				Protocol<Account> result = SingleAPI
						.fastLogin();
				Message msg = new Message();
				msg.what = MSG_RESULT;
				if (result != null && result.body != null) {
					msg.obj = "登录成功";
				} else {
					msg.obj = "登录失败";
				}
				mHandler.sendMessage(msg);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		// Only the login button uses this listener; the other buttons have their own anonymous
		// listeners.
		switch (v.getId()) {
		case ID_LOGIN:
			login();
			break;
		default:
			break;
		}
	}

}
