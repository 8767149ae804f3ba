package com.evnedor.dolly_android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The alert inbox answer: the alerts sent to the device's tags, newest first as served.
 */
public class AlertContainerItem implements Serializable {
    private ArrayList<AlertItem> alerts;

    public ArrayList<AlertItem> getAlerts() {
        return alerts;
    }
}
