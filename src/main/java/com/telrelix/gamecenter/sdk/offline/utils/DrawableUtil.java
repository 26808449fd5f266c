/*
 * Loads an image from the class loader's resources and returns it scaled by a factor; any failure
 * is printed and yields null.
 */
package com.telrelix.gamecenter.sdk.offline.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.InputStream;

/**
 * 从类路径读取图片
 */
public class DrawableUtil {
	private Context context;

	public DrawableUtil(Context context) {
		this.context = context;
	}

	/** path 为类路径，如 assets/shake/draw_shake_back.png；scale 为缩放比例 */
	public BitmapDrawable getDrawable(String path, float scale) {
		try {
			InputStream in = DrawableUtil.class.getClassLoader().getResourceAsStream(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			// Math.max keeps each side at least 1 pixel; a 1-pixel-wide image at scale 0.5 would
			// otherwise truncate to 0.
			int width = Math.max(1, (int) (bitmap.getWidth() * scale));
			int height = Math.max(1, (int) (bitmap.getHeight() * scale));
			return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, width, height, true));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
