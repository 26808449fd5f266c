/*
 * Shows nearby players as rows of nickname and area. The adapter keeps the caller's list but
 * displays a copy of it, so items appended to the caller's list appear only after
 * notifyDataSetChanged copies it again. Rows are built in code and reused through convertView.
 */
package com.telrelix.gamecenter.sdk.offline.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.models.AroundPlayer;
import com.telrelix.gamecenter.sdk.offline.utils.LoadMoreScrollListener;

import java.util.ArrayList;

/**
 * 附近玩家列表：每行昵称与地区
 */
public class AroundPlayerAdapter extends BaseAdapter {
	private Context context;
	/** 调用方的列表（主线程往里追加）与当前显示的副本，notifyDataSetChanged 时同步 */
	private ArrayList<AroundPlayer> source;
	private ArrayList<AroundPlayer> list;

	public AroundPlayerAdapter(Context context, ArrayList<AroundPlayer> list) {
		this.context = context;
		this.source = list;
		this.list = new ArrayList<AroundPlayer>(list);
	}

	/** 行内容不需要列表与加载监听，保留供调用方传入 */
	public void setUser(ListView listView, LoadMoreScrollListener listener) {
	}

	@Override
	public void notifyDataSetChanged() {
		// Recopying before the base notification keeps getCount and getView reading the same
		// snapshot until the next notify.
		list = new ArrayList<AroundPlayer>(source);
		super.notifyDataSetChanged();
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setPadding(30, 30, 30, 30);
			// Zero width with weight 1 lets the nickname take the remaining space, pushing the
			// area text to the right end of the row.
			row.addView(new TextView(context), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			row.addView(new TextView(context));
		}
		AroundPlayer player = list.get(position);
		((TextView) row.getChildAt(0)).setText(player.nickname);
		((TextView) row.getChildAt(1)).setText(player.area);
		return row;
	}
}
