// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.SISRegistration: the identity a
// registration is made for, as unnamed/SisRegistrationTask reads it.
package com.amazon.device.ads;

public class SISRegistration {
    private Identity identity;

    public static Identity a(SISRegistration registration) {
        return registration.identity;
    }

    public static class Identity {
        public String adId;

        /** The ad id registered so far (null before the first registration). */
        public String b() {
            return adId;
        }
    }
}
