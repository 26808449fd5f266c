package com.telrelix.gamecenter.sdk.offline.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.biz.ActivityCenterBiz;
import com.telrelix.gamecenter.sdk.offline.ui.brower.BrowserDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.ActivityCenterDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.CheckCodeNewDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.MailDialog;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The demo screen starts, logs in in the background, and each of its buttons answers. */
public class MainTestTest extends SdkTestCase {

	@Test
	public void startsAndLogsIn() {
		MainTest main = Robolectric.buildActivity(MainTest.class).setup().get();
		waitUntil(() -> Global.curAccount != null
				&& ActivityCenterBiz.getInstance(main).activityCenters != null);
		Map<String, Button> buttons = new LinkedHashMap<String, Button>();
		collect(main.getWindow().getDecorView(), buttons);
		assertEquals("[登录, 弹框, 活动公告, 邮件系统, 兑换码]", buttons.keySet().toString());

		buttons.get("登录").performClick();
		waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

		buttons.get("弹框").performClick();
		String day = new SimpleDateFormat("yyyy-MM-dd").format(Global.regTime * 1000L);
		assertEquals("注册时间:" + day + "  消费金额:0", ShadowToast.getTextOfLatestToast());
		waitUntil(() -> BrowserDialog.instance != null && BrowserDialog.instance.isShowing());

		buttons.get("活动公告").performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ActivityCenterDialog);

		buttons.get("邮件系统").performClick();
		assertEquals("未读消息 3", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog() instanceof MailDialog);

		buttons.get("兑换码").performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof CheckCodeNewDialog);

		main.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("url_host", "http://127.0.0.1:1").commit();
		buttons.get("登录").performClick();
		waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void collect(View view, Map<String, Button> buttons) {
		if (view instanceof Button) {
			buttons.put(((Button) view).getText().toString(), (Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), buttons);
			}
		}
	}
}
