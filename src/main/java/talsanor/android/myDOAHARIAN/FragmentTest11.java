/*
 * Builds one page with a banner ad, a bundled HTML page in a web view, and share, play, pause and
 * stop image buttons for a single raw audio clip. The MediaPlayer is a static field, so all
 * instances of this class share one player that lives beyond any one view. Play creates a new
 * player. Stop, pause and clip end release it, while the back key and onDestroyView also set the
 * field to null. Button clickability tracks that cycle.
 */
package talsanor.android.myDOAHARIAN;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

 public class FragmentTest11 extends Fragment {
     
	  /**
	   * This starts as an unprepared player. A play press replaces it, and the back key and
	   * onDestroyView set it to null.
	   */
	  public static MediaPlayer mp = new MediaPlayer();
	  public static String myText = "wan";	
	     
	  public static FragmentTest11 newInstance(Context context) {
          return new FragmentTest11();
      }
//============================================================================= 
 // Admob Interstitial 
    
    private InterstitialAd interstitial;   
        
//=============================================================================      
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState) {
    	
    	// With no parent given, the layout's root layout_ attributes are ignored here, and the
    	// fragment framework attaches the returned view to its container.
    	final ViewGroup root =  (ViewGroup) inflater.inflate(R.layout.mylayout_fragment_4, null);
//=============================================================================    	  	
    	
    	AdView adView = (AdView)root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();
		adView.loadAd(adRequest);
//=============================================================================    	    	
      root.setFocusableInTouchMode(true); 
	  // The root must be focusable and hold focus, or the key listener below never receives the
	  // back key; so its children, the web view among them, may not take focus from it.
	  root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	  root.requestFocus();
	  
	  // Back key releases the player; the key event itself is not consumed
	  root.setOnKeyListener( new View.OnKeyListener()
	  { 
	      @Override 
	      public boolean onKey( View v, int keyCode, KeyEvent event )
	      { 
	                  if( keyCode == KeyEvent.KEYCODE_BACK ) 
	                  { 
	                	  
	                	  new Intent(root.getContext(), ZuriatSOLEHNamaActivity.class);
	                	  	  
	                		// A single back press delivers both a down and an up event to onKey.
	                		// The first releases and nulls the player, and this check makes the
	                		// second do nothing.
	                		if (mp != null)
	                	  {
	                		  mp.release();			
	                		  mp = null;
	                	  }
	                  }
	                  
	           return false; 
	      }
	  });
//=============================================================================    
	  
	  final ImageButton myBtnShare = (ImageButton) root.findViewById(R.id.imageButton_share);
	  final ImageButton myBtnPlay = (ImageButton) root.findViewById(R.id.imageButton_play);
	  final ImageButton myBtnPause = (ImageButton) root.findViewById(R.id.imageButton_pause);
	  final ImageButton myBtnStop = (ImageButton) root.findViewById(R.id.imageButton_stop);	 
	  		
	                
	        					
	        					myBtnShare.setOnClickListener(new View.OnClickListener()
	        					{        
	        						
	        				@Override
	        			public void onClick(View v) {      
	        							        							
	        						  Intent shareIntent = new Intent(Intent.ACTION_SEND); 
	        					        shareIntent.setType("image/*"); 
	        					        Uri phototUri = Uri.parse("android.resource://talsanor.android.myDOAHARIAN/drawable/" + Integer.toString(R.drawable.slps_makan_share)); 
	        					        shareIntent.putExtra("sms_body", "some text");
	        					        shareIntent.putExtra(Intent.EXTRA_STREAM, phototUri);      
	        					        
	        					        // The chooser appears every time, even if the user set a
	        					        // default app for image sends.
	        					        startActivity(Intent.createChooser(shareIntent, "Share Via.."));
	        	
	        				}	        					
	        					});	
	        
	        myBtnStop.setOnClickListener(new View.OnClickListener()
	        {
	        	@Override
	        	public void onClick (View v)
	        	{
	        		// The buttons return to idle before the player is stopped and released. The
	        		// static field keeps pointing at the released player afterwards.
	        		myBtnStop.setClickable(false);
	          	  myBtnPause.setClickable(false);
	          	  myBtnPlay.setClickable(true);
	        		
	        		if (mp.isPlaying())
	        		{
	        		mp.stop();
	        		}
	        		
	        		mp.release();	 
	        	}
	        	
	        });   
	                
	        myBtnPause.setOnClickListener(new View.OnClickListener()
	        {
	        	@Override
	        	public void onClick (View v)
	        	{
	        		// Pause does exactly what stop does. It ends and releases the player, so the
	        		// next play press restarts the clip from the beginning.
	        		myBtnStop.setClickable(false);
	        		myBtnPause.setClickable(false);
	        		myBtnPlay.setClickable(true);
	        		
	        		
	        		
	        		if (mp.isPlaying())
	        		{
	        		mp.stop();
	        		}
	        		
	        		mp.release();	 
	        	}
	        });     
	        
	        myBtnPlay.setOnClickListener(new View.OnClickListener()
	        {
	        	@Override
	        	public void onClick (View v)
	        	{
	        		myBtnStop.setClickable(true);
	        		myBtnPause.setClickable(true);
	        		myBtnPlay.setClickable(false);  
	        		
	        		// Each play press releases the player held in the static reference and
	        		// replaces it with a new, already prepared one.
	        		if (mp != null)
	        		{
	        			mp.release();
	        		}
	        		// MediaPlayer.create returns an already prepared player, so start may follow
	        		// at once. It returns null when the clip cannot be prepared.
	        		mp = MediaPlayer.create(root.getContext(), R.raw.slps_makan);
	        		mp.start();
	
	        		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        		
	        		public void onCompletion(MediaPlayer mp) {
	        		                    	  // This mp is the finished player passed in, not the
	        		                    	  // static field. The body releases it and resets the
	        		                    	  // buttons just as stop does.
	        		                    	  mp.release();
	        		                    	  myBtnStop.setClickable(false);
	        		                    	  myBtnPause.setClickable(false);
	        		                    	  myBtnPlay.setClickable(true);
	        		}
	        		});
	        	}
	        	
	        });   
	  // Idle state, set after the listeners since setting one makes a button clickable: only play
	  // is clickable. Play flips all three; stop, pause and clip completion flip them back.
	  myBtnStop.setClickable(false);	
	  myBtnPause.setClickable(false);
	  myBtnPlay.setClickable(true);
	  
//=============================================================================    	     

	   final WebView mywebView = (WebView) root.findViewById(R.id.webView1);
	    WebSettings webSettings = mywebView.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    // Together with clearCache(true) below, this makes every load read the asset afresh
	    // instead of any cached copy.
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	    webSettings.setBuiltInZoomControls(true);
	    mywebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	    // The scale is given in percent, so 1 is tiny; with the wide viewport set below, the page
	    // opens zoomed out.
	    mywebView.setInitialScale(1);
	    mywebView.requestFocusFromTouch();
	    
	    mywebView.requestFocus(View.FOCUS_DOWN);
	    mywebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    mywebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	    mywebView.setWebChromeClient(new WebChromeClient());
	    mywebView.setHorizontalScrollBarEnabled(true);
	    mywebView.clearHistory();
	    mywebView.clearCache(true); 
	    webSettings.setUseWideViewPort(true);
	    
	    
	    
	    /*  Loads the html file
		 *  -the webpage will  be loaded from assets in your project 
		 */
		mywebView.setWebViewClient(new WebViewClient());
		// The default client set above keeps link clicks in this asset page inside the web view
		// rather than opening a browser.
		mywebView.loadUrl("file:///android_asset/slps_makan.html");

//============================================================================= 

				return root;   
	    	
    }

    // The page's buttons go with its view, so its player is released with it.
    @Override
    public void onDestroyView() {
    	// The field is static, so this also ends playback begun by any other instance of this
    	// class.
    	super.onDestroyView();
    	// The back-key handler may have cleared the field already, so it can be null here.
    	if (mp != null)
    	{
    		mp.release();
    		mp = null;
    	}
    }
}
