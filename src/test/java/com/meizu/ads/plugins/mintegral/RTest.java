/*
 * Walks every nested class of the generated R class by reflection and checks each static field
 * against the app's resources. Each id must resolve to a name built from its kind and field name
 * under the plugin package, then load through the API for that kind. An unknown kind fails the
 * test, and a final count pins the number of fields checked.
 */
package com.meizu.ads.plugins.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyIdNamesAResourceOfItsKindThatLoads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        int count = 0;
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            for (Field field : kind.getDeclaredFields()) {
                // getInt(null) reads a static int field, so a non-int field throws here instead of
                // being skipped.
                int id = field.getInt(null);
                String where = kind.getSimpleName() + "/" + field.getName();
                // For example, a field x in R.string must resolve to
                // com.meizu.ads.plugins.mintegral:string/x.
                assertEquals("com.meizu.ads.plugins.mintegral:" + where, resources.getResourceName(id));
                switch (kind.getSimpleName()) {
                    case "anim":
                        assertNotNull(where, AnimationUtils.loadAnimation(context, id));
                        break;
                    case "color":
                        // Colors get no value check; the lookup only has to succeed without
                        // throwing.
                        resources.getColor(id, null);
                        break;
                    case "dimen":
                        // The check is strictly positive, so a zero-sized dimension fails.
                        assertTrue(where, resources.getDimension(id) > 0);
                        break;
                    case "drawable":
                        assertNotNull(where, resources.getDrawable(id, null));
                        break;
                    case "layout":
                        assertNotNull(where, LayoutInflater.from(context).inflate(id, null));
                        break;
                    case "string":
                        assertFalse(where, resources.getString(id).isEmpty());
                        break;
                    case "style":
                        // Each style is applied as a theme and must set windowNoTitle to true;
                        // with a default of false, leaving the attribute unset fails.
                        TypedArray theme = new ContextThemeWrapper(context, id).getTheme()
                                .obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle});
                        assertTrue(where, theme.getBoolean(0, false));
                        theme.recycle();
                        break;
                    case "xml":
                        XmlResourceParser xml = resources.getXml(id);
                        int event;
                        // Skips start-of-document and any other leading events. A file with no
                        // element reaches END_DOCUMENT, which the next assertion rejects.
                        do {
                            event = xml.next();
                        } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT);
                        assertEquals(where, XmlPullParser.START_TAG, event);
                        xml.close();
                        break;
                    // Plain ids have nothing to load, so only the name check above applies.
                    case "id":
                        break;
                    default:
                        throw new AssertionError("unknown kind " + where);
                }
                count++;
            }
        }
        // Every field of every kind adds one, so adding or removing any resource changes this
        // total.
        assertEquals(234, count);
    }
}
