package com.evnedor.dolly_android.model;

import java.io.Serializable;

/**
 * Config section that nothing in the app reads.
 */
public class Menu implements Serializable {
}
