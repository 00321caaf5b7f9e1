// Stand-in for the Audience Network ad service, which is not rebuilt here: only the members that
// the app calls. No ad is ever served: AdView.loadAd reports an error to its listener.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
