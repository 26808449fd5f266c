package com.telrelix.gamecenter.sdk.offline;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.telrelix.gamecenter.sdk.offline.api.SdkAPI;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubs.server.GameServer;

/** Starts the stand-in server and points the SDK at it through url_host. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
	protected static GameServer server;
	protected static String host;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new GameServer(new File("stubs/server/data"));
		host = server.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAtServer() {
		// Clearing the account makes initSdk wait for a fresh login rather than one left by an
		// earlier test.
		Global.curAccount = null;
		// Every test starts pointed at the local server, even if an earlier test changed url_host.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putString("url_host", host).commit();
	}

	/** Lets the SDK's worker threads of this test end before the next test resets Global. */
	@After
	public void joinWorkers() throws InterruptedException {
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Only threads with the default "Thread-N" name are joined, each for up to 10 s. Named
			// threads are not waited for.
			if (t.getName().startsWith("Thread-")) {
				t.join(10000);
			}
		}
	}

	/** An activity with the SDK initialised (initAPI) and logged in. */
	protected Activity initSdk() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkAPI.initAPI(activity, 232);
		waitUntil(() -> Global.curAccount != null);
		return activity;
	}

	/** Runs the main looper until cond holds, for at most 10 seconds. */
	public static void waitUntil(Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 10000;
		// fail throws an Error, so the catch of Exception passes it through unwrapped.
		try {
			while (!cond.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out");
				}
				Thread.sleep(20);
				// Idling the main looper lets posted callbacks and dialogs run. Without it, a
				// condition set on the main thread never turns true.
				shadowOf(Looper.getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the message Unity receives under callback and returns it. */
	public static String unity(String callback) {
		String prefix = "GameSDK." + callback + "(";
		String[] found = new String[1];
		waitUntil(() -> {
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
			for (ShadowLog.LogItem item : logs) {
				if (item.msg.startsWith(prefix)) {
					// The last matching log line wins. The trailing ")" is dropped, e.g.
					// "GameSDK.onInit(1)" gives "1".
					found[0] = item.msg.substring(prefix.length(), item.msg.length() - 1);
				}
			}
			return found[0] != null;
		});
		return found[0];
	}
}
