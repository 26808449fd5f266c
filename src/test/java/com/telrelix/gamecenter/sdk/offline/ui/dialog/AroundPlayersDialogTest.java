package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import static android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telrelix.gamecenter.sdk.offline.SdkTestCase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GameServer;

public class AroundPlayersDialogTest extends SdkTestCase {

	@Test
	public void listsNearbyPlayersPageByPage() {
		Activity activity = initSdk();
		AroundPlayersDialog dialog = new AroundPlayersDialog(activity);
		dialog.show();
		View loading = (View) dialog.findViewById(20496).getParent();
		assertEquals(View.VISIBLE, loading.getVisibility());
		ListView list = (ListView) ((ViewGroup) dialog.findViewById(4107)).getChildAt(0);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(View.GONE, loading.getVisibility());
		assertEquals(20, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("玩家20001", ((TextView) row.getChildAt(0)).getText().toString());
		assertEquals("北京", ((TextView) row.getChildAt(1)).getText().toString());

		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, SCROLL_STATE_TOUCH_SCROLL);
		shadowOf(list).getOnScrollListener().onScroll(list, 12, 8, 20);
		waitUntil(() -> list.getAdapter().getCount() == 25);

		dialog.findViewById(20494).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void toastsWhenNoPlayersOrNoNetwork() throws Exception {
		Activity activity = initSdk();
		File dir = Files.createTempDirectory("empty").toFile();
		new File(dir, "aroundPlayer.json").createNewFile();
		GameServer empty = new GameServer(dir);
		activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("url_host", empty.start(0)).commit();
		new AroundPlayersDialog(activity).show();
		waitUntil(() -> "没有搜寻到附近玩家".equals(ShadowToast.getTextOfLatestToast()));
		empty.stop();

		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		new AroundPlayersDialog(activity).show();
		waitUntil(() -> "网络未连接".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shakeOpensNearbyPlayers() {
		Activity activity = initSdk();
		ShadowSensorManager sensors = shadowOf(activity.getSystemService(SensorManager.class));
		Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(sensor);
		ShakeDialog shake = new ShakeDialog(activity);
		shake.show();
		assertTrue(sensors.hasListener(shake));

		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0.5f, 0.3f, 9.9f}).build());
		assertEquals(shake, ShadowDialog.getLatestDialog());

		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {20f, 8f, 9.8f}).build());
		assertTrue(ShadowDialog.getLatestDialog() instanceof AroundPlayersDialog);
		assertFalse(shake.isShowing());
		assertFalse(sensors.hasListener(shake));
	}
}
