// A stand-in for the ad service's banner view: it fetches and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    /**
     * Ignores the XML ad size and unit id, which the real view reads.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner asked for");
    }
}
