/*
 * Holds a client id string; it has no setter or constructor, so only reflective filling such as
 * Gson mapping can set it.
 */
package com.evnedor.dolly_android.model;

import java.io.Serializable;

public class Pinterest implements Serializable {
    private String clientId;

    public String getClientId() {
        return clientId;
    }
}
