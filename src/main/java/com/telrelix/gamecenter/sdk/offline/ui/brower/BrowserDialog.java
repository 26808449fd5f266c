/*
 * Shows a full-screen WebView, with an optional close button above it, loading the URL mapped
 * through UrlUtils with params appended as a query string. The static instance points at the
 * dialog on screen: show sets it, and dismiss clears it only while it still points at this dialog,
 * so a newer dialog's reference survives an older one closing.
 */
package com.telrelix.gamecenter.sdk.offline.ui.brower;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telrelix.gamecenter.sdk.offline.utils.UrlUtils;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 全屏网页；参数拼成地址的查询串
 */
public class BrowserDialog extends Dialog {
	/** 正在显示的网页，没有时为 null */
	public static BrowserDialog instance = null;
	private WebView webView;

	public BrowserDialog(Context context, String url, Map<String, String> params, boolean isNeedExitButton) {
		super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		if (isNeedExitButton) {
			Button close = new Button(context);
			close.setText("关闭");
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			root.addView(close);
		}
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		root.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setContentView(root);
		// The address is mapped first and the query appended after, so buildUrl sees the final
		// host and any query it already carries.
		webView.loadUrl(buildUrl(UrlUtils.getInstance(context).getUrlConfig(url), params));
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (instance == BrowserDialog.this) {
					instance = null;
				}
			}
		});
	}

	@Override
	public void show() {
		super.show();
		instance = this;
	}

	static String buildUrl(String url, Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return url;
		}
		// Example: url a/b?x=1 with {k: "v w"} builds a/b?x=1&k=v+w& and the final substring drops
		// the trailing ampersand.
		StringBuilder sb = new StringBuilder(url).append(url.indexOf('?') < 0 ? '?' : '&');
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8")).append('&');
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb.substring(0, sb.length() - 1);
	}
}
