/*
 * Activity that finishes itself at once in onCreate and shows no content.
 */
package solrinor.com.fingerprintlock;

import android.app.Activity;
import android.os.Bundle;

public class BringToFront extends Activity {

	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    finish();
	  }
	  
	 

}
