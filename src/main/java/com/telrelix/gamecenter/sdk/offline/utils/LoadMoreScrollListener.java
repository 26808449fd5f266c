package com.telrelix.gamecenter.sdk.offline.utils;

import android.os.Handler;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/** TODO: filled by its issue */
public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	public LoadMoreScrollListener(Handler handler, BaseAdapter adapter, String tag, boolean flag) {
	}

	public void setShowNums(int nums) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
	}
}
