/*
 * Settings screen where the user picks how long the simulated scan must run and whether relock is
 * on, both saved to the default shared preferences. onCreate builds a five-entry wheel and a
 * checkbox, and the button handler writes the wheel index and checkbox state. It then either opens
 * the scanner on the first save or simply closes. An interstitial is created and loaded at start
 * and shown only if it already reports loaded; its listener callbacks do nothing.
 */
package solrinor.com.fingerprintlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class BlinkSettings extends Activity  implements InterstitialAdListener{
	
	
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * Key for the wheel index (0 to 4), which the scanner reads back to set its tick limit.
	 */
	private String PREF_BLINKS="b";
	int setIntback = 0;
	Integer[] pics = {R.drawable.a,R.drawable.b,R.drawable.c,R.drawable.d,R.drawable.e};
	
	/**
	 * Wheel labels; the chosen position is stored, not the label text.
	 */
	private String preptime[] = { "Two", "Three", "Four","Five","Six"};
	private LayoutInflater inflater;
	private String PREF_RELOCK="enabled";
	private CheckBox bch;
	private InterstitialAd interstitialAd;
	private String PREF_FIRST_LAUNCH="first";
	
	
	
	
	private void loadInterstitialAd() {
	    // Instantiate an InterstitialAd object.
	    interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
	  

	    // Set the adListener
	    interstitialAd.setAdListener(this);

	    // Initiate a request to load the ad.
	    interstitialAd.loadAd();
	}

	public void loadInterstitialBtnSettings(){
	    // Runs right after loadAd in onCreate, so the ad is shown only if it already reports
	    // loaded at that moment.
	    if (interstitialAd.isAdLoaded()) {
	        // Ad was loaded, show it!
	        interstitialAd.show();
	    }
	}
	 
	
	
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.blink);
		
      loadInterstitialAd();
		
		
		
		
		loadInterstitialBtnSettings();
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		
		Button setBlinks =  (Button) findViewById(R.id.btnBlink);
		
		bch = (CheckBox)findViewById(R.id.checkBox1);
	 
	    final WheelView seconds = (WheelView) findViewById(R.id.seconds);
	    // The adapter marks item 0 for highlighting, and the wheel's position is not restored from
	    // saved preferences here.
	    seconds.setViewAdapter(new DateArrayAdapter(BlinkSettings.this, preptime, 0));
	    seconds.setCyclic(false);
	    
	    
	    // Relock shows as checked when no value is stored yet.
	    if(prefs.getBoolean(PREF_RELOCK, true)){
			bch.setChecked(true);
		}
		else
		{
			bch.setChecked(false);
	    }
	    
	   
	    
	    
	    
	    setBlinks.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Stores the wheel position: "Four" is index 2, which the scanner turns into a
				// limit of 200 ticks.
				prefsEditor = prefs.edit().putInt(PREF_BLINKS, seconds.getCurrentItem());
				prefsEditor.commit();
			 	
				prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
				
				if(bch.isChecked()==true)
				{
					prefsEditor = prefs.edit().putBoolean(PREF_RELOCK, true);
					prefsEditor.commit();
					
				}
				else
				{
					prefsEditor = prefs.edit().putBoolean(PREF_RELOCK, false);
					prefsEditor.commit();
				
				}
				
				
				// This first-launch flag lives in the default preferences, apart from the one the
				// launcher activity keeps in its own preferences file. The first save here opens
				// the scanner, and later saves just close this screen.
				if(prefs.getBoolean(PREF_FIRST_LAUNCH, false)==false)
				{
					
					prefsEditor = prefs.edit().putBoolean(PREF_FIRST_LAUNCH, true);
					prefsEditor.commit();

					Intent nex = new Intent(BlinkSettings.this,FingerScanner.class);
					startActivity(nex);
					finish();
				}
				else
				{
				
					finish();
				}
				
			}
		});
	    
	    
	}
	
	/**
	 * Wheel adapter with text size 30 that colors the item whose index equals the value given at
	 * construction.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
        
        // Index of current item
        int currentItem;
        // Index of item to be highlighted
        int currentValue;

        public DateArrayAdapter(Context context, String[] items, int current) {
            super(context, items);
            this.currentValue = current;
            setTextSize(30);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            if (currentItem == currentValue) {
               
                view.setTextColor(0xFF0000F0);
                
            }
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Records the index so that when the base getItem styles the view through
            // configureTextView, it can compare this index with the highlighted one.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
		
    }

	@Override
	protected void onDestroy() {
		// Release the interstitial, which holds this activity as its listener.
		interstitialAd.destroy();
		super.onDestroy();
	}

	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		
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
