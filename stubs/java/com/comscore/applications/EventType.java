// Stand-in for the comScore analytics SDK's com.comscore.applications.EventType: the kind of an analytics event.
package com.comscore.applications;

public enum EventType {
}
