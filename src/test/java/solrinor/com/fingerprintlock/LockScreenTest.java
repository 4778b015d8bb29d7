/*
 * Drives FingerScanner's press-and-hold lock by hand. open stops the activity's own tick thread,
 * touch sends press and release events to the shutter, and tick calls doWork once per tick and
 * then idles the main looper so that posted changes land. With these, the tests pin the unlock
 * window (a release after 150 ticks keeps the screen, after 151 it unlocks), the denial past 200,
 * the back key, the thread's end on destroy and the menu.
 */
package solrinor.com.fingerprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	private FingerScanner scanner;

	/** Opens the lock screen with its tick thread stopped, so that the test drives the ticks. */
	static FingerScanner open() throws InterruptedException {
		FingerScanner scanner = Robolectric.setupActivity(FingerScanner.class);
		// Interrupting and then joining leaves the test as the only caller of doWork; this relies
		// on the thread ending when interrupted.
		scanner.myThread.interrupt();
		scanner.myThread.join();
		// Runs whatever the thread posted before it stopped.
		shadowOf(scanner.getMainLooper()).idle();
		return scanner;
	}

	static void touch(FingerScanner scanner, int action) {
		// Time and position are all zero; only the action varies.
		scanner.findViewById(R.id.button_shutter).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void tick(FingerScanner scanner, int ticks) {
		for (int i = 0; i < ticks; i++) {
			scanner.doWork();
		}
		// One idle after all ticks, so UI work the ticks posted is done before any assertion.
		shadowOf(scanner.getMainLooper()).idle();
	}

	/** Presses the scanner for the given ticks, then lets go and ticks once more. */
	static void hold(FingerScanner scanner, int ticks) {
		touch(scanner, MotionEvent.ACTION_DOWN);
		tick(scanner, ticks);
		touch(scanner, MotionEvent.ACTION_UP);
		// One more tick after the release, because the tests check the outcome only once a tick
		// has seen it.
		tick(scanner, 1);
	}

	private TextView scannerText() {
		return (TextView) scanner.findViewById(R.id.textView1);
	}

	@Test
	public void releasingInsideTheWindowUnlocksAndEarlierDoesNot() throws InterruptedException {
		scanner = open();
		touch(scanner, MotionEvent.ACTION_DOWN);
		assertEquals("Scanning....", scannerText().getText().toString());
		// 150 ticks is one short of the window, so the release that follows must leave the screen
		// open.
		tick(scanner, 150);
		touch(scanner, MotionEvent.ACTION_UP);
		tick(scanner, 1);
		assertFalse(scanner.isFinishing());

		hold(scanner, 151);
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void holdingTooLongDeniesAndBackDoesNotLeave() throws InterruptedException {
		scanner = open();
		touch(scanner, MotionEvent.ACTION_DOWN);
		// 201 ticks passes 200 while still pressed, which turns the text into a red denial.
		tick(scanner, 201);
		assertEquals("Access Denied", scannerText().getText().toString());
		assertEquals(Color.RED, scannerText().getCurrentTextColor());
		touch(scanner, MotionEvent.ACTION_UP);
		tick(scanner, 1);
		// After a denial, back must not close the lock screen either.
		scanner.onBackPressed();
		assertFalse(scanner.isFinishing());
	}

	@Test
	public void closingTheLockScreenStopsItsTicks() throws InterruptedException {
		ActivityController<FingerScanner> controller = Robolectric.buildActivity(FingerScanner.class).setup();
		Thread ticks = controller.get().myThread;
		controller.pause().stop().destroy();
		// The timeout makes a thread that keeps running fail the test instead of hanging it.
		ticks.join(5000);
		assertFalse(ticks.isAlive());
	}

	@Test
	public void menuShowsHowToUseRatesAndOpensSettings() throws InterruptedException {
		scanner = open();
		RoboMenu menu = new RoboMenu(scanner);
		// Items are looked up by title, so these strings must match the menu's titles exactly.
		scanner.onCreateOptionsMenu(menu);

		scanner.onOptionsItemSelected(menu.findMenuItem("HOW TO USE"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(scanner.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		scanner.onOptionsItemSelected(menu.findMenuItem("HOW TO USE"));
		// Opened again because the negative button closed the first dialog; the positive one must
		// open the store page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(scanner.getMainLooper()).idle();
		assertStorePage(shadowOf(scanner).getNextStartedActivity());

		scanner.onOptionsItemSelected(menu.findMenuItem("Rate this"));
		assertStorePage(shadowOf(scanner).getNextStartedActivity());

		scanner.onOptionsItemSelected(menu.findMenuItem("Settings"));
		assertEquals(Background.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
	}

	private static void assertStorePage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the action and the id query parameter are compared, so any scheme or host passes.
		assertEquals("solrinor.com.fingerprintlock", intent.getData().getQueryParameter("id"));
	}
}
