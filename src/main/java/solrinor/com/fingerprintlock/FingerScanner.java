/*
 * Simulated fingerprint lock screen shown over the keyguard: holding the scanner button runs a
 * sweeping bar and a blinking lock icon, and releasing inside a timed window closes the screen. A
 * background thread posts doWork to the UI thread every 25 ms. doWork counts ticks while the bar
 * is visible and compares them with cycles, which initPref derives from the saved wheel index. The
 * touch listener resets the count on press and clears the touched flag on release, and doWork
 * reads both to choose between unlocking and showing Access Denied. onDestroy stops the thread and
 * releases the receiver and the ad.
 */
package solrinor.com.fingerprintlock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FingerScanner extends Activity  implements InterstitialAdListener{

	private ImageView lock;
	private TextView txtScanner;
	private TextView txtDate;
	private TextView txtTime;
	private TextView txtpm;
	private LinearLayout animator;
	private Animation mAnimation;
	/**
	 * True between a press and its release or cancel; doWork only unlocks while it is false.
	 */
	private Boolean touched;
	private Boolean unlocked;
	private SharedPreferences prefs;
	private String formattedDate;
	private String formattedTime;
	private String formattedPm;
	Thread myThread = null;
	
	
	int cWidth=0;
	int cHight=0;
	int anWidth =0;
	/**
	 * Ticks counted while the scan bar is visible; reset to 0 on each press.
	 */
	int timecount=0;
	
	boolean startAct=true;
	boolean useFrontCam = false;
	
	BroadcastReceiver mReceiver = new MyReceiver();
	
	/**
	 * Tick limit a held press must pass before a release can unlock; it is 150 until initPref
	 * matches a stored index.
	 */
	private int cycles=150;
	
	private String PREF_BACKGROUND="a";
	private String PREF_BLINKS="b";
	private String PREF_RELOCK="enabled";

	private boolean isInterstitialShown;
	/**
	 * Set once the unlock receiver is registered, so onDestroy unregisters only a receiver that
	 * was registered.
	 */
	private boolean isRegistered;
	/**
	 * Counts presses until the interstitial has been shown.
	 */
	private int touchCount;
	
	private static final int MENU_HOW_TO_USE	= Menu.FIRST + 1;
	private static final int MENU_RATE	= Menu.FIRST + 2;
	private static final int MENU_SETTINGS	= Menu.FIRST + 3;
	
	
	
	
	private AdView adViewBanner;
	private boolean isAddShown=false;
	private InterstitialAd interstitialAd;
	private RelativeLayout adViewBannerContainer;
	private LinearLayout camCont;

	ImageButton touch;
	
	Typeface face;
	
	
	View bk;
	
	
	/**
	 * Reloads the stored options. It registers the unlock receiver when relock is on in the
	 * default preferences, sets the background from the separate preferences file named by
	 * PREF_BACKGROUND, and turns the stored wheel index into cycles. It runs from onCreate and
	 * onResume, so returning from a settings screen picks up new values.
	 */
	public void initPref(){
		
		
		    // Unlock receiver
			IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
			filter.addAction(Intent.ACTION_USER_PRESENT);
		
			prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Nothing stored counts as off here.
		if(prefs.getBoolean(PREF_RELOCK, false)==true){
		registerReceiver(mReceiver, filter);
		isRegistered=true;
				}
		prefs = getSharedPreferences(PREF_BACKGROUND, MODE_PRIVATE);
		int bak=prefs.getInt(PREF_BACKGROUND, 0);
		
		
		// Indexes 0 to 4 pick drawables a to e; any other value leaves the current background.
		if(bak==0){
			bk.setBackgroundResource(R.drawable.a);
			
		}
		else if(bak==1)
		{
			bk.setBackgroundResource(R.drawable.b);
		}
		else if(bak==2)
		{
			bk.setBackgroundResource(R.drawable.c);
		}
		else if(bak==3)
		{
			bk.setBackgroundResource(R.drawable.d);
		}
		else if(bak==4)
		{
			bk.setBackgroundResource(R.drawable.e);
		}
		
		
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Indexes 0 to 4 map to 100, 150, 200, 250 and 300 ticks. The default of 150 matches no
		// branch, so cycles keeps its earlier value. At 25 ms per tick, index 2 gives 200 ticks,
		// at least about five seconds of holding before a release can unlock.
		int cyc=	prefs.getInt(PREF_BLINKS, 150);
		if(cyc==0){
			cycles=100;
		}
		else if(cyc==1){
			cycles=150;
		}
		else if(cyc==2){
			cycles=200;
		}
		else if(cyc==3){
			cycles=250;
		}
		else if(cyc==4){
		cycles=300;
		}
		
	
		
	}
	
	
	/**
	 * Creates and loads a new interstitial, replacing the one made earlier in onCreate, then shows
	 * it only if it already reports loaded.
	 */
	public void loadInterstitialBtnClick(){
		loadInterstitialAd();
	    if (interstitialAd.isAdLoaded()) {
	        // Ad was loaded, show it!
	        interstitialAd.show();
	    } 
	   
	}
	
	private void loadInterstitialAd() {
	    
	    interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

	    // Set the adListener
	    interstitialAd.setAdListener(this);

	    // Initiate a request to load the ad.
	    interstitialAd.loadAd();
	}
	
	public void loadInterstitialBtnSettings(){
		loadInterstitialAd();
	    if (interstitialAd.isAdLoaded()) {
	        // Ad was loaded, show it!
	        interstitialAd.show();
	    } 
	   
	}
	 
			/**
			 * Loads a banner sized 90 on tablets and 50 otherwise, per the is_tablet resource,
			 * into adViewBanner without adding it to a layout.
			 */
			public void facebookAdsInit(){
				
				final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
				
				
				 adViewBanner = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID", (isTablet) ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
				
				
				adViewBanner.loadAd();
				
				
			}
	
			
	
			
			
			
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fingerscanner);
		
		
		AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
		
		loadInterstitialAd();
		adViewBannerContainer	= (RelativeLayout)findViewById(R.id.adViewContainer);
		
		// Fixed 50-height banner placed in the adViewContainer layout.
		adViewBanner = new AdView(getApplicationContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
		adViewBanner.loadAd();
		adViewBannerContainer.addView(adViewBanner);
		
		
		loadInterstitialBtnClick();
		
		
		// These window flags let the activity show over the lock screen and dismiss a non-secure
		// keyguard, so this screen takes the keyguard's place.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		
		
		
		
		
		bk = findViewById(R.id.outerback);
		
		
		
		// initPref sets bk's background, so bk must be looked up first.
		initPref();
		 unlocked = false;
		
		touch = (ImageButton) findViewById(R.id.button_shutter);
	animator = (LinearLayout)findViewById(R.id.animate_bar);
	
	
	touched=false;
	
	lock = (ImageView)findViewById(R.id.imageView1);
	txtScanner = (TextView)findViewById(R.id.textView1);
	
	txtDate = (TextView)findViewById(R.id.date1);
	txtTime = (TextView) findViewById(R.id.time);
	
	txtpm = (TextView)findViewById(R.id.textView2);
		
	
	
	
	
	face=Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
	
	
	// Date and time are formatted once here and are not refreshed while the screen stays open; hh
	// gives a 12-hour clock and aaa the AM/PM marker.
	Calendar c = Calendar.getInstance();
    SimpleDateFormat tf = new SimpleDateFormat("hh:mm");
    SimpleDateFormat pm = new SimpleDateFormat("aaa");
    SimpleDateFormat df = new SimpleDateFormat("EEEEEEEEE, dd MMMMMMMMMMMM");
     formattedDate = df.format(c.getTime());
     formattedTime = tf.format(c.getTime());
     formattedPm = pm.format(c.getTime());
    
    txtDate.setText(formattedDate);
    txtDate.setTextSize(25f);
    txtDate.setTextColor(Color.WHITE);
    txtScanner.setTextSize(20f);
    txtScanner.setTypeface(face);
    txtTime.setText(formattedTime);
    txtTime.setTextSize(60f);
    txtTime.setTypeface(face);
    txtDate.setTypeface(face);
    txtpm.setTypeface(face);
    txtpm.setText(formattedPm);
	
	
	// The bar slides 500 pixels down over 800 ms and back without end; it stays hidden until a
	// press makes it visible.
	mAnimation = new TranslateAnimation(0, 0, 0, 500);
	mAnimation.setDuration(800);
	mAnimation.setFillAfter(true);
	mAnimation.setRepeatCount(Animation.INFINITE); 
	mAnimation.setRepeatMode(Animation.REVERSE);
	animator.setAnimation(mAnimation);
	animator.setVisibility(View.GONE);
	
	
	
	
	touch.setOnTouchListener(new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			
			if(event.getAction()==MotionEvent.ACTION_DOWN)
			{
						
			
				// Showing the bar is what lets doWork count ticks, and timecount restarts so each
				// press is timed from zero.
				animator.setVisibility(View.VISIBLE);
				animator.startAnimation(mAnimation);
				timecount=0;
				
				txtScanner.setText("Scanning....");
				touch.setImageResource(R.drawable.finger_off);
				
				// The lock icon fades 11 times in a row, 1 s each (one run plus 10 repeats), and
				// setAlpha(255) first restores full opacity.
				Animation blink = new AlphaAnimation(1f,0f);
				blink.setDuration(1000);
				
				blink.setFillAfter(true);
				blink.setRepeatCount(10);
				txtScanner.setTextColor(Color.WHITE);
				
				lock.setAlpha(255);
				lock.startAnimation(blink);
				
				touched=true;

				// The interstitial is tried only when the count is exactly 3 and the ad is loaded.
				// If it is not loaded then, the count moves past 3 and it is not tried again. Once
				// shown, isInterstitialShown stops further counting.
				if(isInterstitialShown==false){
					
				touchCount=touchCount+1;
				

				
				if(interstitialAd.isAdLoaded()&&touchCount==3)
				{
					interstitialAd.show();
					isInterstitialShown=true;
				}
				}
				
			}
			

			else
			if(event.getAction()==MotionEvent.ACTION_UP)
			{
				
				// Hiding the bar freezes timecount at its value on release, which doWork then
				// checks against the unlock window.
				animator.setVisibility(View.GONE);
				
				
				
				
				
				
				animator.clearAnimation();
			
			
				
					touch.setImageResource(R.drawable.finger);
					txtScanner.setText("Place your finger to unlock");

					
				
			
				
				
				lock.clearAnimation();
				txtScanner.setTextColor(Color.WHITE);
				
				touched=false;
				
				
			
			}
			else
			if(event.getAction()==MotionEvent.ACTION_CANCEL||event.getAction()==MotionEvent.ACTION_OUTSIDE)
			{
				animator.setVisibility(View.GONE);
				animator.clearAnimation();
				
				lock.clearAnimation();
				touched=false;
				
				
				
			
				
				
				lock.clearAnimation();
					touch.setImageResource(R.drawable.finger);
			}
			

			// Returning false lets the button's own touch handling run after this listener.
			return false;
		}
	});
	
	
	

	// Starts the 25 ms tick loop; onDestroy interrupts it.
	myThread= new Thread(new CountDownRunner());
	myThread.start();

		
	}
	
	/**
	 * Posts one tick to the UI thread. An unlock needs touched false and cycles < timecount <
	 * cycles + 50. With cycles 200, releasing at tick 210 finishes the activity and releasing at
	 * tick 150 does nothing. Holding past tick 250 shows Access Denied in red and stops the
	 * animations, after which a release no longer unlocks.
	 */
	public void doWork() {
	    runOnUiThread(new Runnable() {
	        public void run() {
	            	// Count ticks only while the scan bar is visible
	            	if(animator.isShown()==true)
	            	timecount++;
	                
	            	
	                animator.invalidate();
	                if(timecount>cycles && touched==false)	
	                {
	                    if(timecount<cycles+50)
	                {
	                	startAct=false;
	                	
	                    unlocked=true;
	                    // Unlocking swaps in the result layout and then finishes the activity.
	                    setContentView(R.layout.result);
	                    finish();
	                    

	                    
	                }
	                }
	                
	                if(timecount>cycles+50){
	                	txtScanner.setText("Access Denied");
	                	txtScanner.setTextColor(Color.RED);
	                	animator.clearAnimation();
	                	
	                	touch.setImageResource(R.drawable.finger);
	                	
	                	
	                	lock.clearAnimation();
	                }
	        }
	    });
	}
	
	/**
	 * Loops until interrupted, posting doWork every 25 ms. sleep clears the interrupt flag when it
	 * throws, so the catch sets it again to end the loop. Other exceptions are ignored and the
	 * loop keeps running.
	 */
	class CountDownRunner implements Runnable{
	    public void run() {
	        while(!Thread.currentThread().isInterrupted()){
	            try {
					doWork();
					Thread.sleep(25);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch(Exception e) {
				}
	        }
	    }
	}
	
	
	
	/**
	 * Back is swallowed, so the lock screen cannot be left with the back key.
	 */
	@Override
	public void onBackPressed() 
	{	// nothing to be implemented here 

			  
		  }
	 
	/**
	 * Adds the how-to-use, rate and settings entries; returning true shows the menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		

			
			menu.add(0, MENU_HOW_TO_USE, 0, "HOW TO USE").setIcon(R.drawable.ic_menu_metric).setAlphabeticShortcut('R');
		
			menu.add(0, MENU_RATE, 0, "Rate this").setIcon(R.drawable.ic_menu_standard).setAlphabeticShortcut('C');
			
			menu.add(0, MENU_SETTINGS, 0, "Settings").setIcon(R.drawable.ic_menu_option).setAlphabeticShortcut('C');

			
	
		return true;
		
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result;
		
		
		// MENU_SETTINGS has no break, so after starting Background it also runs the default branch
		// and returns the superclass result.
		switch (item.getItemId())
		{
			// The dialog cannot be dismissed by back or by an outside touch. Rate opens the store
			// listing and OK cancels the dialog.
			case MENU_HOW_TO_USE:	
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				builder.setMessage("You can unlock the fingerprint lock by simply placing your finger on the scanner and wait till lock icon blinks the no of times you had setup and release your finger. Nobody knows how to unlock your device and you can prank your friends. \n There was a lot of effort to make this app, please give 5 stars and make the developer happy :)")
				       .setCancelable(false).setTitle("How to use")
				       .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				            	String str = "https://play.google.com/store/apps/details?id=solrinor.com.fingerprintlock";

								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));

								startActivity(intent);
				           }
				       })
				       
				       
				       
				       .setNegativeButton("OK", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       });
				AlertDialog alert = builder.create();
				alert.show();
				
				result = true;
				break;
				
				
			
			case MENU_RATE:	
				
				String str = "https://play.google.com/store/apps/details?id=solrinor.com.fingerprintlock";

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));

				startActivity(intent);
				
				result = true;
				break;
			
			case MENU_SETTINGS:
				
				
				Intent resIntent = new Intent(this, Background.class);
				startActivity(resIntent);
				
			default:
				
				
				result = super.onOptionsItemSelected(item);
		}
		return result;
	}

@Override
protected void onPause() {
	super.onPause();
	
		
}

@Override
protected void onStop() {
	super.onStop();
	
	
}

@Override
protected void onDestroy() {
	
	// Release the interstitial, the unlock receiver and the tick thread before the activity is torn down.
	if(interstitialAd != null) interstitialAd.destroy();
	if(isRegistered) unregisterReceiver(mReceiver);
	myThread.interrupt();
	
	super.onDestroy();
	
}

@Override
protected void onResume() {
	initPref();
	super.onResume();
}
@Override
public void onAdClicked(Ad arg0) {
	
}
/**
 * Shows each interstitial as soon as it finishes loading, apart from the press counter.
 */
@Override
public void onAdLoaded(Ad arg0) {
	interstitialAd.show();
}
@Override
public void onError(Ad arg0, AdError arg1) {
	
}
@Override
public void onInterstitialDismissed(Ad arg0) {
	
}
@Override
public void onInterstitialDisplayed(Ad arg0) {
	
}



}
