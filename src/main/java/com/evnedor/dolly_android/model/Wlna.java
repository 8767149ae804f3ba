/*
 * Root configuration object that Gson maps from JSON. Each field holds one config section and is
 * read through a getter, and no setters exist. Gson leaves any section missing from the JSON as
 * null, so callers need to check each getter's result.
 */
package com.evnedor.dolly_android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Wlna implements Serializable {
    private Palette palette;
    private Dfp dfp;
    private Firefly firefly;
    /**
     * Gson fills this list in the order the fronts appear in the JSON array.
     */
    private ArrayList<FrontItem> fronts;
    private Grid grid;
    private Menu menu;
    private Omniture omniture;
    /**
     * The serialized name equals the field name, so Gson maps this field the same way with or
     * without it.
     */
    @SerializedName("pinterest")
    private Pinterest pinterest;
    private PrestoLoader prestoLoader;
    private Splash splash;
    private UrbanAirship urbanairship; // need to keep this lowercase or else it won't map from json
    /**
     * Gson matches this field name to the JSON key, so it must stay lowercase like urbanairship.
     */
    private PhotoGalleries photogalleries;
    private LocalyticsConfig localytics;
    private A9 a9;

    public Palette getPalette() {
        return palette;
    }

    public Dfp getDfp() {
        return dfp;
    }

    public Firefly getFirefly() {
        return firefly;
    }

    public ArrayList<FrontItem> getFronts() {
        return fronts;
    }

    public Grid getGrid() {
        return grid;
    }

    public Menu getMenu() {
        return menu;
    }

    public Omniture getOmniture() {
        return omniture;
    }

    public Pinterest getPinterest() {
        return pinterest;
    }

    public PrestoLoader getPrestoLoader() {
        return prestoLoader;
    }

    public Splash getSplash() {
        return splash;
    }

    public UrbanAirship getUrbanairship() {
        return urbanairship;
    }

    public LocalyticsConfig getLocalytics() {
        return localytics;
    }

    public PhotoGalleries getPhotogalleries() {
        return photogalleries;
    }

    public A9 getA9() {
        return a9;
    }

    /**
     * Prints every section except palette, localytics and a9.
     */
    @Override
    public String toString() {
        return "Wlna{" +
                "dfp=" + dfp +
                ", firefly=" + firefly +
                ", fronts=" + fronts +
                ", grid=" + grid +
                ", menu=" + menu +
                ", omniture=" + omniture +
                ", pinterest=" + pinterest +
                ", prestoLoader=" + prestoLoader +
                ", splash=" + splash +
                ", urbanairship=" + urbanairship +
                ", photogalleries=" + photogalleries +
                '}';
    }
}
