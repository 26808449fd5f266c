/*
 * Shows a full-screen dialog that lists players near the user, fetched page by page through
 * AroundPlayerBiz. show builds the view tree, wires the back button and sends LOAD_PLAYER_DATA to
 * a main-looper Handler. Each fetch runs on a new thread and reports back by message, so the view
 * changes after show happen in handleMessage on the UI thread. A centered loading row stays until
 * the first non-empty page swaps it for the list, and the scroll listener asks for later pages
 * with LOAD_MORE.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.biz.AroundPlayerBiz;
import com.telrelix.gamecenter.sdk.offline.models.AroundPlayer;
import com.telrelix.gamecenter.sdk.offline.ui.adapter.AroundPlayerAdapter;
import com.telrelix.gamecenter.sdk.offline.utils.LoadMoreScrollListener;
import com.telrelix.gamecenter.sdk.offline.utils.SysCaller;

import java.util.ArrayList;

public class AroundPlayersDialog extends BaseDialog {

	private ImageView ivBack = null;
	/**
	 * listview
	 */
	private ListView listView = null;
	
	private TextView tvShake = null;
	
	/**
	 * Message codes for the handler's switch; they must differ from each other and from
	 * LoadMoreScrollListener.LOAD_MORE, since Java rejects duplicate case labels.
	 */
	private final static int LOAD_PLAYER_DATA = 2;
	
	private final static int SHOW_PLAYER_LIST = 1;
	
	private final static int LOAD_DATA_FAILED = 3;
	
	private final static int REFRESH_PLAYER_LIST = 4;
	
	private final static int NET_ERROR = 5;
	
	private AroundPlayerAdapter adapter = null;
	
	private RelativeLayout rlText = null;
	private RelativeLayout listLayout = null;
	
	/**
	 * Page index sent to getIPUser as a string beside the fixed page size "20": the first request
	 * sends "0", the next "1", and so on. It rises after every call that returns, empty or not,
	 * but stays put when getIPUser throws.
	 */
	private int offset = 0;
	
	/**
	 * Written on worker threads and read on the UI thread; null until the first fetch returns,
	 * then handed to the adapter in showData.
	 */
	private ArrayList<AroundPlayer> playerList = null;
	
	public AroundPlayersDialog(Context context) {
		super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
	}
	
	@Override
	public void show() {
		// The content view is set only after super.show(), and every call to show builds a fresh
		// view tree and starts another fetch from the current offset.
		super.show();
		initView();
		setFunction();
		loadData();
	}
	
	private void initView() {
		RelativeLayout root  =new RelativeLayout(context);
		
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		root.setLayoutParams(rootParams);
		
		RelativeLayout rlTitle = new RelativeLayout(context);
		// Fixed ids let RelativeLayout rules point at siblings: 20499 places the list BELOW the
		// title, 20494 puts the title text RIGHT_OF the back arrow, and 20496 does the same for
		// the loading text.
		rlTitle.setId(20499);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		rlTitle.setLayoutParams(titleParams);
		
		BitmapDrawable titleBitmap = (BitmapDrawable) util.getDrawable("assets/shake/draw_shake_title_bg.png", scale);
		// Tiling in both axes fills the title bar at any width instead of scaling the image.
		titleBitmap.setTileModeXY(TileMode.REPEAT, TileMode.REPEAT);
		titleBitmap.setDither(true);
		rlTitle.setBackgroundDrawable(titleBitmap);
		
		ivBack = new ImageView(context);
		ivBack.setId(20494);
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		backParams.setMargins(getWidth(20), getWidth(20), getWidth(30), 0);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		backParams.addRule(RelativeLayout.CENTER_VERTICAL);
		ivBack.setLayoutParams(backParams);
		ivBack.setBackgroundDrawable(util.getDrawable("assets/shake/draw_shake_back.png", scale));
		
		tvShake = new TextView(context);
		RelativeLayout.LayoutParams tvShakeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvShakeParams.addRule(RelativeLayout.RIGHT_OF, 20494);
		tvShakeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		tvShake.setLayoutParams(tvShakeParams);
		tvShake.setText("附近玩家");
		tvShake.setTextColor(Color.WHITE);
		
		listLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams listlayoutParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		listlayoutParam.addRule(RelativeLayout.BELOW, 20499);
		listlayoutParam.setMargins(adapterWidth(0), 0, 0, 0);
		listLayout.setId(4107);
		listLayout.setLayoutParams(listlayoutParam);
		
		RelativeLayout.LayoutParams listParam = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		listView = new ListView(context);
		listView.setCacheColorHint(0); // 防止拖动的时候背景变黑
		listView.setSelector(android.R.color.transparent); // 设置选中的背景透明
		listView.setDividerHeight(2);
		listView.setLayoutParams(listParam);

		rlText = new RelativeLayout(context);
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rlText.setLayoutParams(textParams);

		ImageView ivLoading = new ImageView(context);
		ivLoading.setId(20496);
		LayoutParams ivLoadingParams = new LayoutParams(getWidth(80),
				getWidth(80));
		ivLoading.setBackgroundDrawable(util.getDrawable(
				"assets/adImg/ad_loading.png", scale));
		ivLoading.setLayoutParams(ivLoadingParams);

		TextView tvLoading = new TextView(context);
		tvLoading.setText("正在搜寻附近玩家");
		tvLoading.setTextSize(16);
		LayoutParams tvLoadingParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tvLoadingParams.addRule(RelativeLayout.CENTER_VERTICAL);
		tvLoadingParams.addRule(RelativeLayout.RIGHT_OF, 20496);
		tvLoading.setLayoutParams(tvLoadingParams);
		
		rlTitle.addView(ivBack);
		rlTitle.addView(tvShake);
		
		listLayout.addView(listView);
		
		rlText.addView(ivLoading);
		rlText.addView(tvLoading);
		
		root.addView(rlTitle);
		root.addView(listLayout);
		root.addView(rlText);
		
		setContentView(root);
		
		// The list stays hidden behind the centered loading row until showData swaps their
		// visibility.
		listLayout.setVisibility(View.GONE);
	}
	
	private void setFunction() {
		ivBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	private void loadData() {
		// Goes through the handler, so the network check and thread start follow the same path as
		// a LOAD_MORE request.
		handler.sendEmptyMessage(LOAD_PLAYER_DATA);
	}
	
	private void showData() {
		rlText.setVisibility(View.GONE);
		listLayout.setVisibility(View.VISIBLE);
		// A new adapter and scroll listener are built each time SHOW_PLAYER_LIST arrives; the
		// listener is given the handler, so its LOAD_MORE messages land in the switch below.
		adapter = new AroundPlayerAdapter(context, playerList);
		LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener(
				handler, adapter, "", true);
		loadMoreListener.setShowNums(1000);
		listView.setOnScrollListener(loadMoreListener);
		adapter.setUser(listView, loadMoreListener);
		listView.setAdapter(adapter);
	}
	
	/**
	 * Bound to the main looper, so messages sent from the worker threads are handled on the UI
	 * thread, where views and Toasts may be touched.
	 */
	private Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case LOAD_PLAYER_DATA:
				// Without a connection no thread starts and offset is unchanged; NET_ERROR then
				// hides the loading row and shows a toast.
				if(!SysCaller.isNetWorking(context)){
					handler.sendEmptyMessage(NET_ERROR);
					return;
				}
				new Thread(){
					@Override
					public void run() {
						try {
							playerList = AroundPlayerBiz.getInstance(context).getIPUser(SdkAPI.getToken(), offset + "", "20");
							offset ++;
							// A null or empty first page counts as failure: the loading row is
							// hidden and the list is never shown.
							if(playerList != null && playerList.size() > 0){
								handler.sendEmptyMessage(SHOW_PLAYER_LIST);
							}else{
								handler.sendEmptyMessage(LOAD_DATA_FAILED);
							}
						} catch (Exception e) {
							e.printStackTrace();
							handler.sendEmptyMessage(LOAD_DATA_FAILED);
						}
					}
				}.start();
				
				break;
			case SHOW_PLAYER_LIST:
				showData();
				break;
			case LOAD_DATA_FAILED:
				rlText.setVisibility(View.GONE);
				Toast.makeText(context, "没有搜寻到附近玩家", Toast.LENGTH_SHORT).show();
				break;
			// The list holds a reference to playerList, so entries appended for a new page show up
			// only after REFRESH_PLAYER_LIST makes the adapter re-read it.
			case LoadMoreScrollListener.LOAD_MORE:
				if(!SysCaller.isNetWorking(context)){
					handler.sendEmptyMessage(NET_ERROR);
					return;
				}
				new Thread(){
					public void run() {
						try {
							// Makes sure the append posted below has a list to add to.
							if (playerList == null) {
								playerList = new ArrayList<AroundPlayer>();
							}
							final ArrayList<AroundPlayer> list = AroundPlayerBiz.getInstance(context).getIPUser(SdkAPI.getToken(), offset + "", "20");
							if(list != null && list.size() > 0)
							{
								// Appended on the main thread, where the adapter copies playerList.
								handler.post(new Runnable() {
									public void run() {
										playerList.addAll(list);
									}
								});
							}
							offset++;
							if(playerList != null && playerList.size() > 0){
								// The posted append and this message join the same main-thread
								// queue in order, so addAll runs before notifyDataSetChanged.
								handler.sendEmptyMessage(REFRESH_PLAYER_LIST);
							}else{
								handler.sendEmptyMessage(LOAD_DATA_FAILED);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// An exception skips offset++, so the next LOAD_MORE asks for the same
							// page again.
							handler.sendEmptyMessage(LOAD_DATA_FAILED);
						}
					}
				}.start();
				break;
			case REFRESH_PLAYER_LIST:
				// adapter is only set in showData, which runs before any scroll listener exists to
				// trigger the LOAD_MORE that leads here.
				adapter.notifyDataSetChanged();
				break;
			case NET_ERROR:
				// Like LOAD_DATA_FAILED this hides the loading row, but the toast reports the
				// missing connection; a list already on screen is left as it was.
				rlText.setVisibility(View.GONE);
				Toast.makeText(context, "网络未连接", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	
}
