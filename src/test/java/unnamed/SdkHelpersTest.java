/*
 * Runs helpers from the unnamed package against the SDK classes they work on, and checks the state
 * those classes hold afterwards. The tests cover the counter runnables and state task on Core, the
 * MRAID command registry on MraidView, and BlockTransform2 on a zzai. Each test builds its own
 * objects, so no state passes between them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amazon.device.ads.MraidView;
import com.comscore.analytics.ApplicationState;
import com.comscore.analytics.Core;
import com.comscore.analytics.SessionState;
import com.google.android.gms.internal.zzai;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SDK-side helpers run against the stand-ins as their callers would run them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkHelpersTest {

    @Test
    public void coreRunnablesChangeCoreState() {
        Core core = new Core();
        new CoreCounterIncrementRunnable(core).run();
        new CoreCounterIncrementRunnable(core).run();
        // Counter A goes 0 → 1 → 2 → 1.
        new CoreCounterDecrementRunnable(core).run();
        // B is already 0, so its decrement leaves it there.
        new CoreCounterDecrementBRunnable(core).run();
        assertEquals(1, core.A.get());
        assertEquals(0, core.B.get());

        // A Timer is set first so that the task's clearing of it can be seen as null.
        core.j = new Timer();
        new CoreStateUpdateTask(core, ApplicationState.INACTIVE, ApplicationState.FOREGROUND,
                SessionState.INACTIVE, SessionState.INACTIVE).run();
        assertNull(core.j);
        assertEquals(ApplicationState.FOREGROUND, core.z);
    }

    @Test
    public void mraidRegistryBuildsCommandByName() {
        MraidView view = new MraidView(RuntimeEnvironment.getApplication());
        // b and c are the view's own width and height, which expand falls back to.
        view.l().b = 320;
        view.l().c = 480;
        Map<String, String> params = new HashMap<String, String>();
        params.put("w", "abc");
        params.put("h", "250");
        params.put("url", "http://127.0.0.1/ad");
        // Width "abc" doesn't parse, so the expand uses 320; "250" parses, so the height is 250.
        MraidCommandRegistry.createCommand("expand", params, view).execute();
        // The unparsable width falls back to the view's own width.
        assertTrue(view.l().expanded);
        assertEquals(320, view.l().expandWidth);
        assertEquals(250, view.l().expandHeight);
        // Names match case-sensitively.
        assertNull(MraidCommandRegistry.createCommand("Expand", params, view));
    }

    @Test
    public void blockTransformChangesSharedStateInPlace() throws Exception {
        zzai state = new zzai();
        Field[] fields = zzai.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            // Each public int field gets a different value; the int multiplication wraps around on
            // overflow. A change to any field then shows in the snapshot.
            fields[i].setInt(state, 0x9E3779B9 * (i + 1));
        }
        int[] before = snapshot(state, fields);
        BlockTransform transform = new BlockTransform2(state, null);
        // Called by the other name, the step is the same.
        transform.process(null, null);
        // Only some change is checked, not which values come out.
        assertFalse(Arrays.equals(before, snapshot(state, fields)));
    }

    /**
     * Copies the field values into an array, so that before and after can be compared by content
     * with Arrays.equals.
     */
    private static int[] snapshot(zzai state, Field[] fields) throws IllegalAccessException {
        int[] values = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            values[i] = fields[i].getInt(state);
        }
        return values;
    }
}
