package solrinor.com.fingerprintlock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On ACTION_USER_PRESENT brings the lock screen back to the front through BringToFront.
 */
public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent front = new Intent(context, BringToFront.class);
		front.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(front);
	}
}
