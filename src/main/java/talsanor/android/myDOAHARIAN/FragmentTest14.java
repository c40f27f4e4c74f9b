/*
 * Shows one page: an ad banner, a web view with a bundled HTML asset, and share, play, pause and
 * stop buttons for an audio clip from a raw resource. All playback goes through the static player
 * mp, shared by every instance of the class; play creates a fresh player, while stop, pause, the
 * back key, the end of the clip and view teardown release it. The clickable flags of the three
 * audio buttons show whether a clip is running: only play when idle, only stop and pause while
 * playing.
 */
package talsanor.android.myDOAHARIAN;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class FragmentTest14 extends Fragment {


	private InterstitialAd interstitial;
	/**
	 * Static, so it outlives each view; it starts with no data source and later holds the player
	 * that play last created, or null.
	 */
	public static MediaPlayer mp = new MediaPlayer();
	public static String myText = "wan";
	
	
	public static FragmentTest14 newInstance(Context context) {
		return new FragmentTest14();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {

		// Inflated with no parent, so layout parameters on the layout's root element are not
		// applied.
		final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.mylayout_fragment_4, null);

		AdView adView = (AdView) root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		adView.loadAd(adRequest);

		// Without focus, the key listener below never receives the back key, so the children, the
		// web view among them, may not take focus from the root.
		root.setFocusableInTouchMode(true);
		root.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		root.requestFocus();
		root.setOnKeyListener( new View.OnKeyListener()
		{
		    @Override
		    public boolean onKey( View v, int keyCode, KeyEvent event )
		    {
		        // Both the press and the release of back arrive here; the null check and the
		        // nulling keep the second pass from touching the released player.
		        if( keyCode == KeyEvent.KEYCODE_BACK )
		        {
		        	Intent intent = new Intent(root.getContext(), ZuriatSOLEHNamaActivity.class);
		        	if (mp != null){
		        		mp.release();
		        		mp = null;
		        	}
		        }
		        
		        
		        // Returning false leaves the event unconsumed, so the activity still handles back
		        // after the player is released.
		        return false;
		    }
		} );
		
		
        

		

		ImageButton myBtnShare;
		final ImageButton myBtnPlay,myBtnPause, myBtnStop;
		myBtnShare = (ImageButton) root.findViewById(R.id.imageButton_share);
		myBtnPlay = (ImageButton) root.findViewById(R.id.imageButton_play);
		myBtnPause = (ImageButton) root.findViewById(R.id.imageButton_pause);
		myBtnStop = (ImageButton) root.findViewById(R.id.imageButton_stop);

		// setting onclick listener for button
		myBtnShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/*");
				// The drawable is named by its numeric id in decimal, so an id of 100 would give
				// .../drawable/100.
				Uri phototUri = Uri.parse("android.resource://talsanor.android.myDOAHARIAN/drawable/" +Integer.toString(R.drawable.depan_cermin_share));

				shareIntent.putExtra("sms_body", "some text");
				shareIntent.putExtra(Intent.EXTRA_STREAM, phototUri);

				startActivity(Intent.createChooser(shareIntent, "Share Via.."));
			}
		});
		
		// setting onclick listener for button
		myBtnStop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {


				myBtnStop.setClickable(false);
				myBtnPause.setClickable(false);
				myBtnPlay.setClickable(true);
				// Stop runs only while playing, but the player is released either way, so play
				// must build a new one before sound resumes.
				if (mp.isPlaying()) {
					mp.stop();
				}

				mp.release();
			}
		});
		
		// setting onclick listener for button
myBtnPause.setOnClickListener(new OnClickListener() {

	@Override
	public void onClick(View v) {


		// Pause does the same as stop: the player is stopped and released rather than kept at its
		// position, so the next play starts the clip over.
		myBtnStop.setClickable(false);
		myBtnPause.setClickable(false);
		myBtnPlay.setClickable(true);
		if (mp.isPlaying()) {
			mp.stop();
		}

		mp.release();
	}
});

// setting onclick listener for button
myBtnPlay.setOnClickListener(new OnClickListener() {

	@Override
	public void onClick(View v) {
		myBtnStop.setClickable(true);
		myBtnPause.setClickable(true);
		myBtnPlay.setClickable(false);


		// The earlier player is released before the field is replaced.
		if (mp != null) {
			mp.release();
		}
		// create returns an already prepared player, so start needs no prepare call first.
		mp = MediaPlayer.create(root.getContext(), R.raw.lihat_cermin);
		mp.start();
		// At the end of the clip the finished player is released and the buttons return to the
		// idle pattern.
		mp.setOnCompletionListener(new OnCompletionListener() {  
		    public void onCompletion(MediaPlayer mediaPlayer) {
		        mediaPlayer.release();
				myBtnStop.setClickable(false);
				myBtnPause.setClickable(false);
				myBtnPlay.setClickable(true);
		    }  
		}); 
		
	}
});

		// Idle state, set after the listeners since setting one makes a button clickable.
		myBtnStop.setClickable(false);
		myBtnPause.setClickable(false);
		myBtnPlay.setClickable(true);

		WebView mywebView = (WebView) root.findViewById(R.id.webView1);

		WebSettings webSettings = mywebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		// No cache, together with the clears below, makes each new view read the page afresh.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webSettings.setBuiltInZoomControls(true);
		mywebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mywebView.setInitialScale(1);

		mywebView.requestFocusFromTouch();
		mywebView.requestFocus(View.FOCUS_DOWN);

		mywebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mywebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		mywebView.setWebChromeClient(new WebChromeClient());

		mywebView.setHorizontalScrollBarEnabled(true);

		  mywebView.clearHistory();
		  // Done before loading, so the back history and the cache, disk files included, hold
		  // nothing older than this page.
		  mywebView.clearCache(true);

		webSettings.setUseWideViewPort(true);

		// With a WebViewClient set, links open inside this view rather than in a separate browser.
		mywebView.setWebViewClient(new WebViewClient());
		mywebView.loadUrl("file:///android_asset/depan_cermin.html");

		return root;

	}

	// The page's buttons go with its view, so its player is released with it.
	@Override
	public void onDestroyView() {
		// Nulling lets play and the back key see that no player remains, since the static field
		// outlives this view.
		super.onDestroyView();
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}
}
