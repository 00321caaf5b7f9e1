// Stand-in for the Audience Network ad service, which is not rebuilt here: only the members that
// the app calls. No ad is ever served: AdView.loadAd reports an error to its listener.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
