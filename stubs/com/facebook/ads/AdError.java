// Stand-in for the Audience Network ad service, which is not rebuilt here: only the members that
// the app calls. No ad is ever served: AdView.loadAd reports an error to its listener.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
