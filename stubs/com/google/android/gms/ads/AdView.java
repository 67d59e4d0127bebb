// Stand-in for Google's ad SDK banner view (not served): no ad network answers here, so every load
// is reported to the listener as failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** No fill: no ad came back. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private AdListener adListener;
    private AdRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The load fails on the main thread after the caller returns, as a real load would. */
    public void loadAd(AdRequest adRequest) {
        lastRequest = adRequest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** What the last loadAd asked for, so a test can see it. */
    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
