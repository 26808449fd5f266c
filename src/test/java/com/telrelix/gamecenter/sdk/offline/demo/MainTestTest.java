package com.telrelix.gamecenter.sdk.offline.demo;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrelix.gamecenter.sdk.offline.Global;
import com.telrelix.gamecenter.sdk.offline.SdkTestCase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The demo screen starts, logs in in the background and its login button answers. */
public class MainTestTest extends SdkTestCase {

	@Test
	public void startsAndLogsIn() {
		MainTest main = Robolectric.buildActivity(MainTest.class).setup().get();
		waitUntil(() -> Global.curAccount != null);
		List<String> labels = new ArrayList<String>();
		collect(main.getWindow().getDecorView(), labels);
		assertEquals("[登录, 弹框, 活动公告, 邮件系统, 兑换码]", labels.toString());

		main.findViewById(1).performClick();
		waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

		main.getSharedPreferences("config", 0).edit().putString("url_host", "http://127.0.0.1:1").commit();
		main.findViewById(1).performClick();
		waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void collect(View view, List<String> labels) {
		if (view instanceof Button) {
			labels.add(((Button) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), labels);
			}
		}
	}
}
