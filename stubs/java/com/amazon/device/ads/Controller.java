// Stand-in for the Amazon Mobile Ads SDK's internal com.amazon.device.ads.Controller: its parcelable value
// types, as unnamed/PlayVideoCommand and the three unnamed/*Creator classes use them.
package com.amazon.device.ads;

import android.os.Parcel;

public class Controller {
    public static class ReflectedParcelable {
        public ReflectedParcelable() {
        }

        public ReflectedParcelable(Parcel in) {
        }
    }

    public static class Dimensions extends ReflectedParcelable {
        public int x;
        public int y;
        public int width;
        public int height;

        public Dimensions() {
        }

        public Dimensions(Parcel in) {
            x = in.readInt();
            y = in.readInt();
            width = in.readInt();
            height = in.readInt();
        }
    }

    public static class PlayerProperties extends ReflectedParcelable {
        public PlayerProperties() {
        }

        public PlayerProperties(Parcel in) {
            setProperties(in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0, in.readString(), in.readString());
        }

        /** Takes the player settings; the stand-in plays nothing and keeps none of them. */
        public void setProperties(boolean audioMuted, boolean autoPlay, boolean showControl, boolean inline,
                boolean doLoop, String startStyle, String stopStyle) {
        }
    }
}
