/*
 * One page of the first-run guide: the page number picks a background image. Only the last page
 * wires its button to open the settings screen and close the guide.
 */
package solrinor.com.fingerprintlock;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;

public final class GuideFragment extends SherlockFragment {
    private int mImageNum;
	
	private Button btnC;

	Typeface face;

	private RelativeLayout pageLayout;

    /**
     * The two string arrays are ignored. Only the number is kept, and it is also stored in the
     * arguments under "num" so onCreate restores it when the framework rebuilds the fragment.
     */
    public GuideFragment(int num,String songName[],String SongDes[]) {
    	mImageNum = num;
    	Bundle args = new Bundle();
    	args.putInt("num", num);
    	setArguments(args);
	}
    
    /**
     * No-argument constructor for the framework. A rebuilt fragment takes its page number back from
     * the arguments in onCreate; one without arguments has page number 0 and shows the welcome image.
     */
    public GuideFragment() {
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) mImageNum = getArguments().getInt("num");
        
    }

    /**
     * Shows the guide page image for this instance's number; the last page
     * opens the settings screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        View v = inflater.inflate(R.layout.guide_detail_fragment, container, false);

        
        btnC =(Button) v.findViewById(R.id.btnContine);
        
        
        pageLayout = (RelativeLayout)v.findViewById(R.id.bak);
        
		// Welcome is set first, so any number other than 0 to 2 keeps the welcome image.
		pageLayout.setBackgroundResource(R.drawable.welcome);
		
        
		
		
        

       if(mImageNum==0)
        {
    	   pageLayout.setBackgroundResource(R.drawable.welcome);
    	   

        }
        else if(mImageNum==1)
        {
        	pageLayout.setBackgroundResource(R.drawable.how);
        	
        }
        else if(mImageNum==2){
        	pageLayout.setBackgroundResource(R.drawable.settings);
        	// Only this page gets a click listener from this code; on pages 0 and 1 the button
        	// gets none here.
        	btnC.setText("OK");
        	btnC.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					
					Intent n = new Intent(getActivity(),Background.class);
					
						startActivity(n);
						
						
						// Finishing the host activity takes the guide off the back stack, so going
						// back from the settings screen does not return to it.
						getActivity().finish();
					
				}
			});
        }
        
     
     
       
        
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
