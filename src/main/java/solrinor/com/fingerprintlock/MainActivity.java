/*
 * Launcher activity with no layout of its own: on the first run it opens the guide, on later runs
 * the fingerprint screen, and it closes itself either way.
 */
package solrinor.com.fingerprintlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class MainActivity extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private String PREF_FIRST_LAUNCH="first";
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		

		
		
		prefs = getSharedPreferences(PREF_FIRST_LAUNCH, MODE_PRIVATE);

		
	    if(prefs.getBoolean(PREF_FIRST_LAUNCH, false)==false)
		{
			
			// The flag is saved before leaving, so the guide shows only on the first launch.
			prefsEditor = prefs.edit().putBoolean(PREF_FIRST_LAUNCH, true);
			prefsEditor.commit();
			
			
				Intent nex = new Intent(MainActivity.this,GuideHome.class);
				startActivity(nex);
				finish();
		}
		else
		{
				Intent nec = new Intent(MainActivity.this,FingerScanner.class);
				startActivity(nec);
				finish();
		}
	
	
}
	

}
