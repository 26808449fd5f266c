package com.telrelix.gamecenter.sdk.offline.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ListView;

import com.telrelix.gamecenter.sdk.offline.SdkTestCase;
import com.telrelix.gamecenter.sdk.offline.models.UserMsg;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.MailDialog;
import com.telrelix.gamecenter.sdk.offline.ui.dialog.UserMsgDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Mails and player messages: counts, list dialogs, marking read. */
public class MailAndMsgTest extends SdkTestCase {

	private static ListView list(Dialog dialog) {
		return (ListView) dialog.findViewById(android.R.id.list);
	}

	/** Opens row pos of the shown list dialog and returns the text then shown. */
	private static String open(Dialog dialog, int pos) {
		list(dialog).performItemClick(null, pos, 0);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void mailDialogMarksReadAndRefreshKeepsIt() {
		initSdk();
		waitUntil(() -> SdkAPI.getNeverReadMailNum() == 3);
		int[] closed = {0};
		SdkAPI.showMailDialog("", id -> closed[0] = id);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("恭喜您获得周末活动奖励：金币x100。", open(dialog, 1));
		assertEquals("活动奖励 (已读)", list(dialog).getAdapter().getItem(1));
		assertEquals(2, SdkAPI.getNeverReadMailNum());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitUntil(() -> closed[0] == 2);

		SdkAPI.getMailList();
		assertEquals(2, SdkAPI.getNeverReadMailNum());
	}

	@Test
	public void mailListForUnity() {
		initSdk();
		waitUntil(() -> SdkAPI.getNeverReadMailNum() == 3);
		SdkAPI.showMailDialogT("{}");
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MailDialog);
		Dialog first = ShadowDialog.getLatestDialog();
		assertEquals("欢迎来到游戏 (未读)", list(first).getAdapter().getItem(0));
		first.dismiss();
		SdkAPI.getMailPage();
		waitUntil(() -> ShadowDialog.getLatestDialog() != first);
		assertEquals(3, list(ShadowDialog.getLatestDialog()).getCount());
	}

	@Test
	public void userMessages() {
		initSdk();
		assertEquals(2, SdkAPI.getUserMsgList());
		SdkAPI.saveUserMsg(11);
		SdkAPI.getUserMsgListT("msgNum");
		assertEquals("1", unity("msgNum"));

		boolean[] closed = {false};
		SdkAPI.showUserMsg(() -> closed[0] = true);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("好友申请 (已读)", list(dialog).getAdapter().getItem(0));
		assertEquals("您的昵称已修改成功。", open(dialog, 1));
		assertEquals(0, SdkAPI.getUserMsgList());
		dialog.dismiss();
		waitUntil(() -> closed[0]);

		SdkAPI.showUserMsgT();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UserMsgDialog && ShadowDialog.getLatestDialog() != dialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void userMessagesFetchedWhenOpenedFirst() {
		initSdk();
		UserMsg.list = new JSONArray();
		SdkAPI.showUserMsg(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		waitUntil(() -> list(dialog).getCount() == 2);
		assertEquals("您的昵称已修改成功。", open(dialog, 1));
	}
}
