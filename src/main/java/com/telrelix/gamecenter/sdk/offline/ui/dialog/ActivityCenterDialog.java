/*
 * Lists the titles of the given activities; tapping one closes the dialog and opens that
 * activity's page through SdkAPI, passing Global.activityList and the tapped entry's id.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;
import com.telrelix.gamecenter.sdk.offline.models.ActivityCenter;

import java.util.ArrayList;

/**
 * 活动大厅：列出活动，点一项打开它的活动页
 */
public class ActivityCenterDialog extends AlertDialog {
	public ActivityCenterDialog(Context context, final ArrayList<ActivityCenter> list) {
		super(context);
		setTitle("活动公告");
		ArrayList<String> titles = new ArrayList<String>();
		for (ActivityCenter item : list) {
			titles.add(item.title);
		}
		ListView listView = new ListView(context);
		listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				// Position maps back into list because titles were added in the same order, one
				// per entry, so row n is always list entry n.
				SdkAPI.activityPage(Global.activityList, list.get(position).getId());
			}
		});
		setView(listView);
	}
}
