package solrinor.com.fingerprintlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Chooses the lock screen's background among the pictures a..e, then moves on to BlinkSettings.
 */
public class Background extends Activity {

	private String PREF_BACKGROUND="a";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.background);
	}

	/**
	 * Called by each picture of the layout; its tag is its index 0..4, which FingerScanner.initPref
	 * reads.
	 */
	public void pick(View v){
		getSharedPreferences(PREF_BACKGROUND, MODE_PRIVATE).edit().putInt(PREF_BACKGROUND, Integer.parseInt((String) v.getTag())).commit();
		
		Intent nex = new Intent(Background.this,BlinkSettings.class);
		startActivity(nex);
		finish();
	}
}
