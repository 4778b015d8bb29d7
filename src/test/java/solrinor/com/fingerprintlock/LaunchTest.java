/*
 * Checks under Robolectric that MainActivity opens the guide on the first launch and the lock
 * screen on later ones, and that the guide pages forward, keeps its settings page through
 * recreation and ends in Background.
 */
package solrinor.com.fingerprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Takes the next started intent off the queue and returns its class name; if nothing was
	 * started, the null intent makes this throw.
	 */
	static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstLaunchOpensGuideLaterOnesLockScreen() {
		Activity first = Robolectric.setupActivity(MainActivity.class);
		assertEquals(GuideHome.class.getName(), next(first));
		assertTrue(first.isFinishing());
		// A second launch in the same test sees what the first left behind, so it counts as a
		// later launch.
		assertEquals(FingerScanner.class.getName(), next(Robolectric.setupActivity(MainActivity.class)));
	}

	@Test
	public void guideMovesPageByPageAndLastPageOpensBackground() {
		ActivityController<GuideHome> controller = Robolectric.buildActivity(GuideHome.class).setup();
		GuideHome guide = controller.get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());

		button(guide, 0).performClick();
		assertEquals(1, pager.getCurrentItem());
		guide.next(null);
		// The page change from GuideHome.next is checked only after the main looper runs what is
		// pending.
		shadowOf(guide.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());

		// Rotation rebuilds the pages; the last one must still be the settings page.
		guide = controller.recreate().get();
		Button ok = button(guide, 2);
		assertEquals("OK", ok.getText().toString());
		ok.performClick();
		assertEquals(Background.class.getName(), next(guide));
		assertTrue(guide.isFinishing());
	}

	private static Button button(GuideHome guide, int page) {
		// FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so a
		// page's button is reached through that tag.
		return (Button) guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page)
				.getView().findViewById(R.id.btnContine);
	}
}
