package com.evnedor.dolly_android.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One sent push alert. datePublished is null when the served date does not parse.
 */
public class AlertItem implements Serializable {
    public String headline;
    public Date datePublished;
}
