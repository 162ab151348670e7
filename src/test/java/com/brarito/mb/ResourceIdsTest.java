/*
 * Walks every int field of each listed R class by reflection and checks it against the app's
 * resource table in two directions. The id looked up by name in the app package must equal the
 * field's value, and the name found for the field's id must match the field's type and name.
 */
package com.brarito.mb;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every resource the app defines sits at the id that each hand-written R class gives its name. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void handWrittenIdsMatchTheResourceTable() throws Exception {
        Resources res = ApplicationProvider.getApplicationContext().getResources();
        Class<?>[] rClasses = {com.brarito.mb.R.class, com.game.nsdk.R.class, com.dalrolia.itc.its.R.class,
                com.unity3d.player.androidres.R.class, com.zalmetec.mobile.unity.R.class};
        int checked = 0;
        for (Class<?> r : rClasses) {
            for (Class<?> type : r.getDeclaredClasses()) {
                // styleable holds attribute arrays and their indexes, not resource ids, so it is
                // skipped.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    if (f.getType() != int.class) continue;
                    String where = r.getName() + "." + type.getSimpleName() + "." + f.getName();
                    int id = f.getInt(null);
                    // getIdentifier returns 0 for an unknown name, so this check applies only to
                    // names the app defines.
                    int byName = res.getIdentifier(f.getName(), type.getSimpleName(), "com.brarito.mb");
                    if (byName != 0) assertEquals(where, id, byName);
                    String name;
                    try {
                        // Resource names may contain dots where Java fields have underscores, so
                        // dots are mapped before comparing.
                        name = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_');
                    } catch (Resources.NotFoundException notDefined) {
                        // Ids with no resource behind them are skipped and not counted.
                        continue;
                    }
                    assertEquals(where, type.getSimpleName() + "/" + f.getName(), name);
                    checked++;
                }
            }
        }
        // Keeps the test from passing when nothing was checked at all.
        assertEquals("resources found at their R ids", true, checked >= 2);
    }
}
