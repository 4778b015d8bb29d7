/*
 * Abstract base activity holding a view pager and page indicator for its subclasses to fill in.
 */
package solrinor.com.fingerprintlock;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.viewpagerindicator.PageIndicator;

public abstract class BaseSampleActivity extends SherlockFragmentActivity {

	ViewPager mPager;
	PageIndicator mIndicator;

}
