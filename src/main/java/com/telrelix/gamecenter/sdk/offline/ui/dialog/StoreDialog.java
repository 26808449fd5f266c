/*
 * Full-screen WebView loading the configured store address; each navigation is checked against
 * three domain constants, and a matching link opens in the related client package when it is
 * installed.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telrelix.gamecenter.sdk.offline.config.Constants;
import com.telrelix.gamecenter.sdk.offline.utils.SysCaller;
import com.telrelix.gamecenter.sdk.offline.utils.UrlUtils;

/**
 * 全屏商城页；淘宝、天猫链接交给淘宝客户端，支付宝链接交给支付宝客户端（已安装时）
 */
public class StoreDialog extends Dialog {
	public StoreDialog(final Context context) {
		super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		WebView webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The first domain constant is tested first, so a URL containing it and another
				// domain goes to its package.
				String pkg = url.contains(Constants.ALIPAY_DOMAIN) ? Constants.ALIPAY_CLENT_PACK
						: url.contains(Constants.TAOBAO_DOMAIN) || url.contains(Constants.TMALL_DOMAIN)
								? Constants.TAOBAO_CLENT_PACK : null;
				if (pkg == null || !SysCaller.isInstall(context, pkg)) {
					// Returning false lets the WebView load the link itself.
					return false;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setPackage(pkg);
				context.startActivity(intent);
				return true;
			}
		});
		setContentView(webView);
		webView.loadUrl(UrlUtils.getInstance(context).getUrlConfig(Constants.TAOBAO_LINK_ADDR));
	}
}
