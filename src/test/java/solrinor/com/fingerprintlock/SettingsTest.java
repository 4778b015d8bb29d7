/*
 * Checks that choices made on Background and BlinkSettings reach the lock screen. The picked
 * picture becomes its background, and the wheel index sets the hold time. The saved settings
 * decide what saving opens and whether ACTION_USER_PRESENT brings the lock screen back through
 * MyReceiver and BringToFront.
 */
package solrinor.com.fingerprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static void tap(View view, float y) {
		// A press and a release with no move between them is a tap, and the wheel turns by
		// whichever half y falls in.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y, 0));
	}

	private static BlinkSettings save() {
		BlinkSettings settings = Robolectric.setupActivity(BlinkSettings.class);
		settings.findViewById(R.id.btnBlink).performClick();
		// Saving must close the settings screen, whatever it opens next.
		assertTrue(settings.isFinishing());
		return settings;
	}

	@Test
	public void pickedPictureIsTheLockScreenBackground() throws InterruptedException {
		int[] pictures = {R.drawable.c, R.drawable.e};
		for (int i = 0; i < 2; i++) {
			Background background = Robolectric.setupActivity(Background.class);
			// The tags 2+2i give 2 and then 4, the indices stored for pictures c and e, in the
			// order of the pictures array.
			background.getWindow().getDecorView().findViewWithTag(String.valueOf(2 + 2 * i)).performClick();
			assertEquals(BlinkSettings.class.getName(), LaunchTest.next(background));
			assertTrue(background.isFinishing());

			FingerScanner scanner = LockScreenTest.open();
			// Robolectric records which resource a drawable was made from, so the background is
			// compared by resource id.
			assertEquals(pictures[i], shadowOf(scanner.findViewById(R.id.outerback).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void savedHoldTimeAndRelockReachTheLockScreen() throws InterruptedException {
		assertEquals(FingerScanner.class.getName(), LaunchTest.next(save()));
		BlinkSettings settings = Robolectric.setupActivity(BlinkSettings.class);
		View wheel = settings.findViewById(R.id.seconds);
		// Height minus one lies in the lower half, so each tap turns the wheel forward one item;
		// from item 0 the two taps reach index 2.
		tap(wheel, wheel.getHeight() - 1);
		tap(wheel, wheel.getHeight() - 1);
		((CheckBox) settings.findViewById(R.id.checkBox1)).performClick();
		settings.findViewById(R.id.btnBlink).performClick();
		assertTrue(settings.isFinishing());
		// With the checkbox clicked and the wheel turned, saving opens nothing.
		assertNull(shadowOf(settings).getNextStartedActivity());

		// Index 2 is 200 ticks: a release after 160 does not unlock, one after 201 does.
		FingerScanner scanner = LockScreenTest.open();
		LockScreenTest.hold(scanner, 160);
		assertFalse(scanner.isFinishing());
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(scanner.getMainLooper()).idle();
		// With these settings, the unlock broadcast starts no activity.
		assertNull(shadowOf(scanner).getNextStartedActivity());
		LockScreenTest.hold(scanner, 201);
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void relockBringsTheLockScreenBackWhenThePhoneIsUnlocked() throws InterruptedException {
		assertEquals(FingerScanner.class.getName(), LaunchTest.next(save()));
		FingerScanner scanner = LockScreenTest.open();
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		shadowOf(scanner.getMainLooper()).idle();
		Intent front = shadowOf(app).getNextStartedActivity();
		assertEquals(BringToFront.class.getName(), front.getComponent().getClassName());
		// Starting an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK, which
		// MyReceiver adds.
		assertTrue((front.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// BringToFront is expected to finish as soon as it is set up.
		assertTrue(Robolectric.setupActivity(BringToFront.class).isFinishing());
	}
}
