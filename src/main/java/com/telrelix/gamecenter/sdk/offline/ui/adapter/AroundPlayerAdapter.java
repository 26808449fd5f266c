package com.telrelix.gamecenter.sdk.offline.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import java.util.ArrayList;
import com.telrelix.gamecenter.sdk.offline.models.AroundPlayer;
import com.telrelix.gamecenter.sdk.offline.utils.LoadMoreScrollListener;

/** TODO: filled by its issue */
public class AroundPlayerAdapter extends BaseAdapter {
	public AroundPlayerAdapter(Context context, ArrayList<AroundPlayer> list) {
	}

	public void setUser(ListView listView, LoadMoreScrollListener listener) {
	}

	public int getCount() {
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
