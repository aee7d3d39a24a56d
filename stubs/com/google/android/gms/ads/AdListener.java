// Stand-in for the ad service's AdListener: told when the shown ad is closed.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
