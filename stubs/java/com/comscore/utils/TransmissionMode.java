// Stand-in for the comScore analytics SDK's com.comscore.utils.TransmissionMode: when measurements may be sent.
package com.comscore.utils;

public enum TransmissionMode {
}
