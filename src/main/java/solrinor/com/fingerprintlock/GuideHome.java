/*
 * Hosts the guide pages in a swipeable pager, with a circle indicator tracking the current page.
 */
package solrinor.com.fingerprintlock;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

public class GuideHome extends BaseSampleActivity {
	
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		
		setContentView(R.layout.guide);
		
		setTheme(R.style.AppTheme);
		
		
		TestFragmentAdapter tf = new TestFragmentAdapter(getSupportFragmentManager());
		pager=(ViewPager) findViewById(R.id.pager);
		pager.setAdapter(tf);
		
		CirclePageIndicator cp = (CirclePageIndicator)findViewById(R.id.indicator);
		cp.setViewPager(pager);
		
		
		
	}
	/**
	 * Moves one page forward with smooth scrolling; the public (View) signature fits a layout
	 * onClick handler.
	 */
	public void next(View v){
		pager.setCurrentItem(pager.getCurrentItem()+1,true);
		
	}

}
