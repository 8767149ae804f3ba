// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.SISRegistration: the identity a
// registration is made for, as unnamed/SisRegistrationTask reads it.
package com.amazon.device.ads;

public class SISRegistration {
    private final Identity identity;

    public SISRegistration(String appId, String adId) {
        this.identity = new Identity(appId, adId);
    }

    public static Identity a(SISRegistration registration) {
        return registration.identity;
    }

    public static class Identity {
        public final String appId;
        public final String adId;

        Identity(String appId, String adId) {
            this.appId = appId;
            this.adId = adId;
        }

        /** The ad id registered so far (null before the first registration). */
        public String b() {
            return adId;
        }
    }
}
