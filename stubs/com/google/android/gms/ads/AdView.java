// Stand-in for Google Mobile Ads' AdView, which no registry here serves; ads are not served in
// this build. It only keeps the last request handed to loadAd, so a run can see that it arrived.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdRequest loadedRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only records the request; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }

    public AdRequest getLoadedRequest() {
        return loadedRequest;
    }
}
