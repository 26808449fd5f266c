package com.telrelix.gamecenter.sdk.offline.utils;

import static android.widget.AbsListView.OnScrollListener.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.telrelix.gamecenter.sdk.offline.SdkTestCase;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoadMoreScrollListenerTest extends SdkTestCase {

	@Test
	public void asksOncePerScrollToTheEndUpToShowNums() {
		int[] asked = new int[1];
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				asked[0] += msg.what == LoadMoreScrollListener.LOAD_MORE ? 1 : 0;
			}
		};
		ArrayAdapter<String> adapter = new ArrayAdapter<>(RuntimeEnvironment.getApplication(), 0,
				new ArrayList<>(Arrays.asList("a", "b")));
		LoadMoreScrollListener listener = new LoadMoreScrollListener(handler, adapter, "", true);
		listener.setShowNums(4);
		listener.onScrollStateChanged(null, SCROLL_STATE_TOUCH_SCROLL);
		listener.onScroll(null, 0, 1, 2);
		listener.onScroll(null, 0, 2, 2);
		listener.onScrollStateChanged(null, SCROLL_STATE_FLING);
		listener.onScroll(null, 0, 2, 2);
		listener.onScrollStateChanged(null, SCROLL_STATE_IDLE);
		adapter.notifyDataSetChanged();
		listener.onScroll(null, 0, 2, 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, asked[0]);
		listener.onScrollStateChanged(null, SCROLL_STATE_TOUCH_SCROLL);
		listener.onScroll(null, 0, 2, 2);
		adapter.add("c");
		adapter.add("d");
		listener.onScrollStateChanged(null, SCROLL_STATE_FLING);
		listener.onScroll(null, 2, 2, 4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, asked[0]);
	}
}
