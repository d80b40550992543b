/*
 * Robolectric tests drive RollerRallySMSActivity and check what it tells the game.
 * UnityPlayer.UnitySendMessage logs each message under the tag "Unity", and sent() drains those
 * logs. The billing objects keep their answers in static or singleton state, so each test sets the
 * answer it needs before buying. Work the activity posts to the main looper only shows up after
 * the looper is idled.
 */
package com.tellalor.rollerrally;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.egame.terminal.paysdk.EgamePay;
import com.nibiru.lib.controller.Controller;
import com.nibiru.lib.controller.ControllerService;
import com.nibiru.lib.controller.StickEvent;
import com.unicom.dcLoader.Utils;
import com.unity3d.player.UnityPlayer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import mm.sms.purchasesdk.SMSPurchase;
import net.youmi.android.banner.AdView;
import net.youmi.android.offers.OffersBanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RollerRallySMSActivityTest {

	/** Starts the activity as Android does, with the carrier that the build would fix. */
	private static ActivityController<RollerRallySMSActivity> start(int networkCom) throws Exception {
		ActivityController<RollerRallySMSActivity> controller = Robolectric.buildActivity(RollerRallySMSActivity.class);
		// networkCom is private, so reflection sets it on the built but not yet created instance;
		// setup() then runs create, start and resume with the carrier already fixed.
		java.lang.reflect.Field field = RollerRallySMSActivity.class.getDeclaredField("networkCom");
		field.setAccessible(true);
		field.setInt(controller.get(), networkCom);
		return controller.setup();
	}

	/** What the game was sent since the last call, as "object.method(message)". */
	private static List<String> sent() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		// Clearing the log makes each call return only the messages since the last call; tests
		// call it once to drop start-up messages.
		ShadowLog.clear();
		return messages;
	}

	private static List<String> both(String method, String pid) {
		// Each result is expected at both objects, Main Camera first; e.g. both("purchaseFailed",
		// "Arnie") gives "Main Camera.purchaseFailed(Arnie)" then
		// "GameController.purchaseFailed(Arnie)".
		return Arrays.asList("Main Camera." + method + "(" + pid + ")", "GameController." + method + "(" + pid + ")");
	}

	@Test
	public void startShowsTheWaitDialogUntilBillingInitHasFinished() {
		// Only create() runs, so the wait dialog is checked before the looper idles. smsInit calls
		// onInitFinish at once, but that only posts INIT_FINISH, and the dialog closes at the idle
		// below.
		ActivityController<RollerRallySMSActivity> controller = Robolectric.buildActivity(RollerRallySMSActivity.class).create();
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertSame(controller.get(), UnityPlayer.currentActivity);
		assertEquals("com.tellalor.rollerrally", controller.get().getPackageName());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(wait.isShowing());
	}

	@Test
	public void getInstanceReturnsTheStartedActivity() throws Exception {
		assertSame(start(0).get(), RollerRallySMSActivity.getInstance());
	}

	@Test
	public void mmBillingReportsFailureAndThePaidPid() throws Exception {
		RollerRallySMSActivity activity = start(0).get();
		SMSPurchase.getInstance().setPaid(false);
		activity.Buy("Arnie");
		// The failure report reaches the game only after the looper idles, while the success below
		// needs no idle.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(both("purchaseFailed", "Arnie"), sent());
		SMSPurchase.getInstance().setPaid(true);
		activity.buy("Level_3");
		// The pid is taken from the pay code, so "Level_3" is reported as "3".
		assertEquals(both("purchaseSucceeded", "3"), sent());
	}

	@Test
	public void mmPayCodesDecodeToPids() throws Exception {
		RollerRallySMSActivity activity = start(0).get();
		SMSPurchase.getInstance().setPaid(true);
		activity.buy("2");
		assertEquals(both("purchaseSucceeded", "2"), sent());
		activity.buy("AllScene");
		assertEquals(both("purchaseSucceeded", "AllScene"), sent());
		// A null pay code sends nothing, and a pay code that maps to no pid sends an empty one.
		activity.MMpaySuccess(null);
		assertEquals(Arrays.asList(), sent());
		activity.MMpaySuccess("30000797329999");
		assertEquals(both("purchaseSucceeded", ""), sent());
	}

	@Test
	public void unicomBillingReportsEachAnswer() throws Exception {
		RollerRallySMSActivity activity = start(1).get();
		// Flag 2 fails, 9 pays and 3 cancels; the pid is reported as given, so "Level_2" stays
		// "Level_2", unlike the MM path.
		Utils.getInstances().setAnswer(2);
		activity.buy("Olof");
		assertEquals(both("purchaseFailed", "Olof"), sent());
		Utils.getInstances().setAnswer(9);
		activity.buy("Level_2");
		assertEquals(both("purchaseSucceeded", "Level_2"), sent());
		activity.buy("Boost");
		assertEquals(both("purchaseSucceeded", "Boost"), sent());
		Utils.getInstances().setAnswer(3);
		activity.buy("Boost");
		assertEquals(both("purchaseCancelled", "Boost"), sent());
	}

	@Test
	public void telecomBillingReportsEachAnswer() throws Exception {
		RollerRallySMSActivity activity = start(2).get();
		// As with Unicom, each of the three answers maps to its own report, with the pid
		// unchanged.
		EgamePay.setAnswer(EgamePay.FAILED);
		activity.buy("Olof");
		assertEquals(both("purchaseFailed", "Olof"), sent());
		EgamePay.setAnswer(EgamePay.PAID);
		activity.buy("Level_2");
		assertEquals(both("purchaseSucceeded", "Level_2"), sent());
		activity.buy("Boost");
		assertEquals(both("purchaseSucceeded", "Boost"), sent());
		EgamePay.setAnswer(EgamePay.CANCELLED);
		activity.buy("Boost");
		assertEquals(both("purchaseCancelled", "Boost"), sent());
	}

	@Test
	public void gamepadKeysReachTheGame() throws Exception {
		ActivityController<RollerRallySMSActivity> controller = start(0);
		ControllerService service = Controller.getControllerService();
		// Both flags are set during setup(), before any key can arrive.
		assertTrue(service.registered && service.enabled);
		sent();
		for (int key : new int[] {KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_C, KeyEvent.KEYCODE_BUTTON_A,
				KeyEvent.KEYCODE_BUTTON_B, KeyEvent.KEYCODE_BUTTON_START}) {
			service.keyListener.onControllerKeyDown(0, key, null);
		}
		service.keyListener.onControllerKeyUp(0, KeyEvent.KEYCODE_BUTTON_X, null);
		// Five key-downs and one key-up are expected to yield these seven messages, in exactly
		// this order.
		assertEquals(Arrays.asList("PlayerController.Jump(null)", "PlayerController.HoldJump(null)",
				"GameController.OnBoostBtn(null)", "GameController.OnShieldBtn(null)",
				"GameController.OnTeleportBtn(null)", "GameController.OnPauseBtn(null)",
				"PlayerController.ReleaseJump(null)"), sent());
		// Tearing the activity down is expected to unregister the service.
		controller.pause().stop().destroy();
		assertFalse(service.registered);
	}

	@Test
	public void stickAxisZeroSpinsBySign() throws Exception {
		start(0);
		ControllerService service = Controller.getControllerService();
		sent();
		// Only the sign of axis 0 picks the spin direction; the third event has axis 0 at zero and
		// sends nothing, even with the other axes at 0.9.
		service.stickListener.onControllerStickEvent(0, new StickEvent(0.5f, 0, 0, 0));
		service.stickListener.onControllerStickEvent(0, new StickEvent(-0.5f, 0, 0, 0));
		service.stickListener.onControllerStickEvent(0, new StickEvent(0, 0.9f, 0.9f, 0.9f));
		assertEquals(Arrays.asList("PlayerController.OnSpinRightBtn(null)", "PlayerController.OnSpinLeftBtn(null)"), sent());
	}

	private static int count(ViewGroup group, Class<?> type) {
		int n = 0;
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Matches by exact class, so an OffersBanner is not counted as an AdView; a matching
			// view's children are not searched.
			n += child.getClass() == type ? 1 : child instanceof ViewGroup ? count((ViewGroup) child, type) : 0;
		}
		return n;
	}

	@Test
	public void bannersAreAddedOnceAtTheBottom() throws Exception {
		RollerRallySMSActivity activity = start(0).get();
		activity.addBanner();
		shadowOf(Looper.getMainLooper()).idle();
		// A second addBanner after the first has run must not add another AdView.
		activity.addBanner();
		activity.addOffersBanner();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, count(content, AdView.class));
		assertEquals(1, count(content, OffersBanner.class));
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.mAdView.getLayoutParams();
		// The vertical mask ignores any horizontal gravity bits.
		assertEquals(android.view.Gravity.BOTTOM, lp.gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK);
	}

	@Test
	public void backClosesTheSpotAdBeforeTheActivity() throws Exception {
		ActivityController<RollerRallySMSActivity> controller = start(0);
		RollerRallySMSActivity activity = controller.get();
		activity.showSpot();
		Dialog spot = ShadowDialog.getLatestDialog();
		assertTrue(spot.isShowing());
		// With the spot ad up, back only closes the ad and leaves the activity running.
		activity.onBackPressed();
		assertFalse(spot.isShowing());
		assertFalse(activity.isFinishing());
		activity.showSpot();
		// Stopping the activity is expected to close a spot ad that is still showing.
		controller.pause().stop();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		controller.start().resume();
		// With no spot ad up, back finishes the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void offersWallDialogShows() throws Exception {
		RollerRallySMSActivity activity = start(0).get();
		activity.showOffersDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void pointsAreAwardedAndSpentWithinTheBalance() throws Exception {
		RollerRallySMSActivity activity = start(0).get();
		activity.awardPoints(30);
		// The balance is 30, so spending 50 is refused; spending 20 succeeds and leaves 10.
		assertFalse(activity.spendPoints(50));
		assertTrue(activity.spendPoints(20));
		assertEquals(10, activity.queryPoints());
	}

	@Test
	public void copyFromAssetsReplacesTheFile() throws Exception {
		File file = File.createTempFile("asset", ".bin");
		// The old contents are longer than the new ones, so reading back exactly "new" proves the
		// file was replaced, not overwritten in place.
		Files.write(file.toPath(), "old contents, longer".getBytes());
		// A one-element array, so that the anonymous stream can record the close.
		final boolean[] closed = {false};
		ByteArrayInputStream in = new ByteArrayInputStream("new".getBytes()) {
			@Override
			public void close() {
				closed[0] = true;
			}
		};
		RollerRallySMSActivity.copyFromAssets(in, file);
		assertEquals("new", new String(Files.readAllBytes(file.toPath())));
		// copyFromAssets must close the input stream it was given.
		assertTrue(closed[0]);
	}
}
