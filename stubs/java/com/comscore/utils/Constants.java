// Stand-in for the comScore analytics SDK's com.comscore.utils.Constants: the global debug switch.
package com.comscore.utils;

public class Constants {
    public static boolean DEBUG = false;
}
