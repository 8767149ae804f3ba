// Stand-in for Urban Airship's push configuration: the keys the app sets before take-off.
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {
    public String productionAppKey;
    public String productionAppSecret;
    public String gcmSender;
    public boolean inProduction;

    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        return new AirshipConfigOptions();
    }
}
