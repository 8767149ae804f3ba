/*
 * Tests the push-alert screens. The manage screen shows one switch for each optional tag the
 * options offer and writes each toggle back into the push manager's tag set. The inbox loads the
 * alerts for the device's tags over the network and lists each headline with its date.
 * openManageAlerts starts the app, sets the device tags and commits ManagePushAlertsFragment
 * synchronously; openInbox then clicks the inbox button and waits until the load has finished.
 * Direct checks cover tag filtering in getOfferedTags, UTC date parsing in IsoDateDeserializer
 * (including concurrent use), date hiding in recycled inbox rows, and the failure message.
 */
package com.evnedor.dolly_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.evnedor.dolly_android.model.AlertContainerItem;
import com.evnedor.dolly_android.model.AlertItem;
import com.evnedor.dolly_android.model.OptionalTag;
import com.evnedor.dolly_android.model.Options;
import com.evnedor.dolly_android.model.UrbanAirship;
import com.evnedor.dolly_android.providers.AlertInboxAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.IntStream;

import unnamed.IsoDateDeserializer;

@RunWith(RobolectricTestRunner.class)
public class PushAlertsTest {

    /** Starts the app with the given device tags and opens the manage-alerts screen over the front. */
    private static MainActivity openManageAlerts(String... tags) {
        MainActivity main = AppDriver.start();
        // Replaces the push tag set after the app has started, so the fragment reads exactly these
        // tags when it builds its switches.
        UAirship.shared().getPushManager().setTags(new HashSet<String>(Arrays.asList(tags)));
        // commitNow runs the transaction at once, so the fragment's views exist when this method
        // returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.within_app_fragment, ManagePushAlertsFragment.newInstance()).commitNow();
        return main;
    }

    private static Switch tagSwitch(MainActivity main, String display) {
        // Scans the manage layout's touchable views for a Switch whose label equals display. If
        // none matches, it throws AssertionError naming the missing switch so the test fails
        // clearly.
        for (View v : main.findViewById(R.id.manage_alerts_layout).getTouchables()) {
            if (v instanceof Switch && display.equals(((Switch) v).getText().toString())) {
                return (Switch) v;
            }
        }
        throw new AssertionError("no switch " + display);
    }

    private static ListView openInbox(MainActivity main) {
        main.findViewById(R.id.alert_inbox_button).performClick();
        // Waits for the list and for non-empty text in the empty view. The text appears once
        // loading has ended, whether it succeeded or failed, so the same wait serves both the
        // success and the failure tests.
        AppDriver.waitFor(() -> main.findViewById(android.R.id.list) != null
                && ((TextView) main.findViewById(android.R.id.empty)).getText().length() > 0);
        return (ListView) main.findViewById(android.R.id.list);
    }

    @Test
    public void manageScreenShowsTheServedTagsAndATapChangesThePushTags() {
        MainActivity main = openManageAlerts("breaking", "all", "weather");
        List<String> texts = AppDriver.visibleTexts(main.findViewById(R.id.manage_alerts_layout));
        assertEquals(Arrays.asList("Alerts", "Sports", "Weather"), texts);
        // Sports starts unchecked because it is not among the device tags, while Weather starts
        // checked because it is.
        assertFalse(tagSwitch(main, "Sports").isChecked());
        assertTrue(tagSwitch(main, "Weather").isChecked());

        tagSwitch(main, "Sports").performClick();
        tagSwitch(main, "Weather").performClick();
        // Turning Sports on adds "sports" and turning Weather off removes "weather"; the other
        // tags, breaking and all, are untouched.
        assertEquals(new HashSet<String>(Arrays.asList("breaking", "all", "sports")), UAirship.shared().getPushManager().getTags());
    }

    @Test
    public void mandatoryTagsAreNeverOfferedAndMissingTagsOfferNothing() {
        // "all" is mandatory, so its optional entry is dropped and only sports is offered.
        UrbanAirship ua = new Gson().fromJson("{\"mandatoryTags\":[\"all\"],\"optionalTags\":[{\"display\":\"All\",\"tag\":\"all\"},{\"display\":\"Sports\",\"tag\":\"sports\"}]}", UrbanAirship.class);
        List<OptionalTag> offered = ManagePushAlertsFragment.getOfferedTags(ua);
        assertEquals(1, offered.size());
        assertEquals("sports", offered.get(0).getTag());
        // With no mandatoryTags key, every optional tag is offered, giving a count of 2.
        assertEquals(2, ManagePushAlertsFragment.getOfferedTags(new Gson().fromJson("{\"optionalTags\":[{\"tag\":\"a\"},{\"tag\":\"b\"}]}", UrbanAirship.class)).size());
        // Options with no optional tags give an empty list rather than null.
        assertEquals(0, ManagePushAlertsFragment.getOfferedTags(new UrbanAirship()).size());
    }

    @Test
    public void inboxListsTheAlertsSentToTheDeviceTagsWithTheirDates() {
        MainActivity main = openManageAlerts("breaking", "sports");
        // The thread count is recorded before the inbox opens and compared afterward, so any new
        // network thread would fail the test.
        long networkThreads = AppDriver.networkThreads();
        ListAdapter adapter = openInbox(main).getAdapter();
        // the inbox request goes through the app's one request queue
        assertEquals(networkThreads, AppDriver.networkThreads());
        // The server returns three alerts for the tags breaking and sports.
        assertEquals(3, adapter.getCount());
        View first = adapter.getView(0, null, null);
        assertEquals("Bridge closed after overnight storm", ((TextView) first.findViewById(R.id.inbox_headline_text)).getText().toString());
        TextView date = (TextView) first.findViewById(R.id.inbox_date_text);
        assertEquals(View.VISIBLE, date.getVisibility());
        // The pattern leaves the day digit, the hour and AM/PM open; only the month, the year and
        // the minute 05 are fixed.
        assertTrue(date.getText().toString().matches("March \\d, 2017 at \\d+:05 [AP]M"));
        assertEquals("City wins the regional final", ((AlertItem) adapter.getItem(1)).headline);
    }

    @Test
    public void alertDatesParseAsUtcAndOtherFormatsHideTheDate() {
        // Registers the deserializer for every Date field Gson fills.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new IsoDateDeserializer()).create();
        AlertContainerItem alerts = gson.fromJson("{\"alerts\":[{\"headline\":\"A\",\"datePublished\":\"2017-03-02T14:05:00.000Z\"},"
                + "{\"headline\":\"B\",\"datePublished\":\"2017-03-02T14:05:00Z\"}]}", AlertContainerItem.class);
        // The string with milliseconds and a Z suffix parses as UTC to 1488463500000 ms. The same
        // time without milliseconds is not accepted and leaves datePublished null.
        assertEquals(1488463500000L, alerts.getAlerts().get(0).datePublished.getTime());
        assertNull(alerts.getAlerts().get(1).datePublished);
        AlertInboxAdapter adapter = new AlertInboxAdapter(RuntimeEnvironment.getApplication(), alerts.getAlerts());
        // Row 0's view, which shows a date, is reused as row 1's convertView. This checks that a
        // reused row hides its date when the item has none instead of keeping the old date
        // visible.
        View recycled = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(View.GONE, recycled.findViewById(R.id.inbox_date_text).getVisibility());

        // answers parsed on several network threads at once keep their own dates
        IsoDateDeserializer dates = new IsoDateDeserializer();
        // Runs 20000 parses in parallel on one deserializer. Odd indexes parse the later day and
        // must give 1488463500000 exactly; even indexes parse the day before and must give
        // 86400000 ms less. Any null or wrong result adds to the count, which must stay zero.
        assertEquals(0, IntStream.range(0, 20000).parallel().filter(i -> {
            Date d = dates.parseDate(new JsonPrimitive("2017-03-0" + (1 + i % 2) + "T14:05:00.000Z"), Date.class, null);
            return d == null || d.getTime() != 1488463500000L - (1 - i % 2) * 86400000L;
        }).count());
    }

    @Test
    public void aFailedInboxLoadSaysSo() throws Exception {
        MainActivity main = openManageAlerts("breaking");
        // alertInboxUrl is private, so it is rewritten through reflection on the shared options
        // object, pointing the inbox request at a local port where nothing listens.
        Field url = UrbanAirship.class.getDeclaredField("alertInboxUrl");
        url.setAccessible(true);
        UrbanAirship ua = Options.get().getWlna().getUrbanairship();
        url.set(ua, "http://127.0.0.1:1/alerts/inbox");
        ListView list = openInbox(main);
        // A failed load puts the load_alerts_failed text in the empty view and sets no adapter.
        assertEquals(main.getString(R.string.load_alerts_failed), ((TextView) list.getEmptyView()).getText().toString());
        assertNull(list.getAdapter());
    }
}
