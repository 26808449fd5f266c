/*
 * Asks a handler for the next page of a list, using two flags. The adapter's data-set observer
 * sets canLoad. Scroll-state changes set scrolled while the user is scrolling. onScroll sends one
 * request when the last row shows, then clears both flags.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.database.DataSetObserver;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

/**
 * 用户把列表滚到最后一行时向 handler 发 300001 请求下一页（列表刷新本身不请求）；
 * 发出后等适配器下次 notifyDataSetChanged 且用户再次滚动才再请求，行数到 showNums 后不再请求
 */
public class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	public static final int LOAD_MORE = 300001;
	private Handler handler;
	private BaseAdapter adapter;
	private boolean canLoad;
	private boolean scrolled;
	private int showNums = Integer.MAX_VALUE;

	/** tag 未使用；canLoad 为 false 时等到第一次数据变化才开始请求 */
	public LoadMoreScrollListener(Handler handler, BaseAdapter adapter, String tag, boolean canLoad) {
		this.handler = handler;
		this.adapter = adapter;
		this.canLoad = canLoad;
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				LoadMoreScrollListener.this.canLoad = true;
			}
		});
	}

	public void setShowNums(int nums) {
		showNums = nums;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		scrolled = scrollState != SCROLL_STATE_IDLE;
	}

	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Example: first 10, visible 5, total 15 reaches the end (15 >= 15). total > 0 skips an
		// empty list. The getCount() check stops requests once showNums rows exist; its default of
		// Integer.MAX_VALUE never stops them.
		if (canLoad && scrolled && total > 0 && first + visible >= total && adapter.getCount() < showNums) {
			canLoad = scrolled = false;
			handler.sendEmptyMessage(LOAD_MORE);
		}
	}
}
