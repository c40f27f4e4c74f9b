/*
 * Shows a remote app-wall page in a web view with JavaScript on. Any other page it starts to load
 * is passed to an outside ACTION_VIEW handler instead.
 */
package talsanor.android.myDOAHARIAN;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdViewLBWall extends Activity {
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leadbolt_appwall_html);             
        
        WebView wv = (WebView) findViewById(R.id.webView_leadbolt_AppWall_HTML);
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        
        // Any page other than the app wall itself is handed to an external viewer
        wv.setWebViewClient(new WebViewClient() {
        	public void onPageStarted(WebView view, String url, Bitmap favicon) {
        		// This is an exact string match, so a redirect, or a URL that differs only in a
        		// query parameter, counts as another page.
        		if (!url.equals("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID")) {
        			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    // Stopping here keeps the web view on the wall while the outside app opens the
                    // URL.
                    view.stopLoading();
        		}
        	}
        });
        // This load comes after the client is set, so the first page also goes through the check
        // above, and since it matches, it stays.
        wv.loadUrl("http://ad.leadboltads.net/show_app_wall?section_id=YOUR_SECTION_ID");
    }
}
