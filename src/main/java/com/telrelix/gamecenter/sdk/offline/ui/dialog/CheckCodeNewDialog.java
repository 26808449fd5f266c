/*
 * Asks the player to type back a four-digit code shown in the message and reports through the
 * listener whether it matched; empty input only shows a toast and keeps the dialog open.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.telrelix.gamecenter.sdk.offline.listener.CheckCodeListener;
import com.telrelix.gamecenter.sdk.offline.ui.widgets.SDKGameboxToast;

import java.util.Random;

/**
 * 校验码框：显示随机四位校验码，输入一致时回调 true
 */
public class CheckCodeNewDialog extends AlertDialog {
	/**
	 * nextInt(9000) gives 0 to 8999, so the code is always 1000 to 9999, four digits.
	 */
	private final String code = String.valueOf(1000 + new Random().nextInt(9000));
	private EditText input;
	private CheckCodeListener listener;

	public CheckCodeNewDialog(Context context, CheckCodeListener listener) {
		super(context);
		this.listener = listener;
		input = new EditText(context);
		setTitle("请输入校验码");
		setMessage("校验码：" + code);
		setView(input);
		setCancelable(false);
		setButton(BUTTON_POSITIVE, "确定", (OnClickListener) null);
		// The negative button closes the dialog without calling the listener.
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
	}

	@Override
	public void show() {
		super.show();
		// 在 show() 之后设置，输入为空时对话框不关闭
		getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString();
				if (text.length() == 0) {
					SDKGameboxToast.getInstance(getContext()).show("校验码不能为空");
				} else {
					listener.onResult(code.equals(text));
					dismiss();
				}
			}
		});
	}
}
