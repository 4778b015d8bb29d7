/*
 * Feeds the guide's pager a fixed three pages, each a new GuideFragment made from just its
 * position, passing null for both other arguments.
 */
package solrinor.com.fingerprintlock;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The guide's three pages: 0 welcome, 1 how, 2 settings.
 */
class TestFragmentAdapter extends FragmentPagerAdapter {

	public TestFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return new GuideFragment(position, null, null);
	}

	@Override
	public int getCount() {
		return 3;
	}
}
