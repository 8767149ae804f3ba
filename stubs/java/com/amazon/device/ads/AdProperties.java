// Stand-in for the Amazon Mobile Ads SDK's com.amazon.device.ads.AdProperties: the app only passes it on.
package com.amazon.device.ads;

public class AdProperties {
}
