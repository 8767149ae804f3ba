// Stand-in for the Amazon Mobile Ads SDK's com.amazon.device.ads.AdTargetingOptions: targeting values with
// their unset defaults (age -1, gender UNKNOWN, geo off, no advanced options).
package com.amazon.device.ads;

import java.util.HashMap;

public class AdTargetingOptions {
    public enum Gender {
        UNKNOWN("unknown");

        public final String gender;

        Gender(String gender) {
            this.gender = gender;
        }
    }

    private int age = -1;
    private Gender gender = Gender.UNKNOWN;
    private boolean geoLocationEnabled = false;
    private final HashMap<String, String> advancedOptions = new HashMap<String, String>();

    public int getAge() {
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean isGeoLocationEnabled() {
        return geoLocationEnabled;
    }

    public HashMap<String, String> getCopyOfAdvancedOptions() {
        return new HashMap<String, String>(advancedOptions);
    }
}
