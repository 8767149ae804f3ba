// Stand-in for the comScore analytics SDK's com.comscore.analytics.Core, with the fields and methods the
// unnamed/Core* runnables and tasks reach. The runnables set its fields themselves; its methods log what
// they are given and keep only the persistent labels. Nothing is sent anywhere.
package com.comscore.analytics;

import android.util.Log;

import com.comscore.applications.EventType;
import com.comscore.measurement.MeasurementDispatcher;
import com.comscore.utils.TransmissionMode;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

public class Core {
    private static final String TAG = "comScore";

    /** Activity counters. */
    public final AtomicInteger A = new AtomicInteger();
    public final AtomicInteger B = new AtomicInteger();
    /** Current application and session states. */
    public ApplicationState z = ApplicationState.INACTIVE;
    public SessionState M = SessionState.INACTIVE;
    /** Measurement queue and its cache settings. */
    public final MeasurementDispatcher a = new MeasurementDispatcher();
    /** Persistent labels. */
    public final HashMap ad = new HashMap();
    public boolean af;
    public boolean aj;
    public boolean w;
    public String[] am;
    /** Pending state-change timer and its task. */
    public Timer j;
    public TimerTask k;

    /** When true, the counter runnables leave the counters alone. */
    public boolean disabled;

    private void record(String call) {
        Log.d(TAG, call);
    }

    public boolean z() {
        return disabled;
    }

    public boolean isSecure() {
        return aj;
    }

    public void a() {
        record("a");
    }

    public void l() {
        record("l");
    }

    public void n() {
        record("n:" + A.get() + "," + B.get());
    }

    public void s() {
        record("s:" + z);
    }

    public void t() {
        record("t:" + M);
    }

    public void update() {
        record("update");
    }

    public void a(EventType type, HashMap labels) {
        record("event:" + type + " " + labels);
    }

    public void a(int level, boolean enabled) {
        record("level:" + level + "," + enabled);
    }

    public void a(String data) {
        record("track:" + data);
    }

    public void a(ApplicationState state) {
        record("leave:" + state);
    }

    public void b(ApplicationState state) {
        record("enter:" + state);
    }

    public void a(SessionState state) {
        record("leave:" + state);
    }

    public void b(SessionState state) {
        record("enter:" + state);
    }

    public void a(ApplicationState from, ApplicationState to) {
        record("changed:" + from + "->" + to);
    }

    public void a(SessionState from, SessionState to) {
        record("changed:" + from + "->" + to);
    }

    public static void a(Core core, String key) {
        core.record("key:" + key);
    }

    public static void b(Core core, String key) {
        core.record("clearKey:" + key);
    }

    public static void c(Core core, String id) {
        core.record("id:" + id);
    }

    public static void a(Core core, String name, String value) {
        core.ad.put(name, value);
        core.record("label:" + name + "=" + value);
    }

    public static void a(Core core, TransmissionMode mode) {
        core.record("transmission:" + mode);
    }

    public static void b(Core core, TransmissionMode mode) {
        core.record("offlineTransmission:" + mode);
    }
}
