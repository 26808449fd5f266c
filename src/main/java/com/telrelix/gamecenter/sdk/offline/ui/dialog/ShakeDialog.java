/*
 * Full-screen title view that listens to the accelerometer only while visible, registering in
 * onStart and unregistering in onStop. When total acceleration exceeds gravity by more than the
 * threshold, it closes itself and opens the nearby players dialog.
 */
package com.telrelix.gamecenter.sdk.offline.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

/**
 * 摇一摇：显示时监听加速度，摇动后关闭自己并打开附近玩家
 */
public class ShakeDialog extends BaseDialog implements SensorEventListener {
	/** 超出重力加速度多少（m/s²）算摇动 */
	private static final float SHAKE_THRESHOLD = 10f;
	private SensorManager sensorManager;

	public ShakeDialog(Context context) {
		super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		TextView title = new TextView(context);
		title.setText("摇一摇");
		title.setTextColor(Color.WHITE);
		title.setGravity(Gravity.CENTER);
		title.setBackgroundDrawable(util.getDrawable("assets/shake/draw_shake_title_bg.png", scale));
		// Height is 100 design pixels scaled to the screen, and the title background image uses
		// the same scale.
		setContentView(title, new LayoutParams(LayoutParams.MATCH_PARENT, getWidth(100)));
	}

	@Override
	protected void onStart() {
		super.onStart();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sensorManager.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// Example: readings (0, 0, 20.5) give magnitude 20.5, about 10.7 above gravity at 9.81,
		// which passes 10 and counts as a shake.
		if (Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > SHAKE_THRESHOLD) {
			dismiss();
			new AroundPlayersDialog(context).show();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
