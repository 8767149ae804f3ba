// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest: a request that carries nothing
// (test device ids are taken and not kept), and the no-fill error code the AdView stand-in answers with.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
