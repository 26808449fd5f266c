/*
 * Lists JSON items by title with a read or unread mark, where read state is stored through MailBiz
 * under a file and key. Tapping an item marks its id read, redraws the list and shows its content
 * in a separate dialog. Dismissal calls onClose with the last tapped id, which subclasses
 * override; setItems swaps in a new array and redraws.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrelix.gamecenter.sdk.offline.biz.MailBiz;
import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.listener.MailCloseListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邮件列表：点开一封显示内容并标为已读；关闭时回调最后打开的邮件 id（没有为 -1）
 */
public class MailDialog extends AlertDialog {
	private MailCloseListener listener;
	private JSONArray items;
	private String file, key;
	private ArrayAdapter<String> adapter;
	/**
	 * Stays -1 until an item is tapped, so closing without opening any mail reports -1.
	 */
	private int lastId = -1;

	public MailDialog(Context context) {
		this(context, (MailCloseListener) null);
	}

	public MailDialog(Context context, MailCloseListener listener) {
		this(context, "邮件", MailBiz.getInstance().getMails(), Constants.SP_MAIL_FILE, MailBiz.KEY_READ_MAIL_ID);
		// Set after the delegated constructor returns; the dismiss listener reads it only at close
		// time, so it is in place by then.
		this.listener = listener;
	}

	/** 列出 items（id、title、content），已读记录在 file 的 key 下 */
	protected MailDialog(Context context, String title, JSONArray items, String file, String key) {
		super(context);
		this.items = items;
		this.file = file;
		this.key = key;
		setTitle(title);
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		refresh();
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JSONObject item = MailDialog.this.items.optJSONObject(position);
				// optInt returns 0 when id is missing, so such an item is marked and reported as
				// id 0.
				lastId = item.optInt("id");
				MailBiz.markRead(file, key, lastId);
				// Redrawing after markRead flips this row's mark to read at once.
				refresh();
				new AlertDialog.Builder(getContext()).setTitle(item.optString("title"))
						.setMessage(item.optString("content")).setPositiveButton("确定", null).show();
			}
		});
		setView(list);
		setButton(BUTTON_NEGATIVE, "关闭", (OnClickListener) null);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				onClose(lastId);
			}
		});
	}

	/** 关闭时调用 */
	protected void onClose(int lastId) {
		if (listener != null) {
			listener.onClose(lastId);
		}
	}

	/** 换成新拉到的 items 并刷新列表 */
	protected void setItems(JSONArray items) {
		this.items = items;
		refresh();
	}

	private void refresh() {
		adapter.clear();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.optJSONObject(i);
			adapter.add(item.optString("title") + (MailBiz.isRead(file, key, item.optInt("id")) ? " (已读)" : " (未读)"));
		}
	}
}
