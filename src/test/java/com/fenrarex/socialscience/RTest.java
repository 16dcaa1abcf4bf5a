/*
 * Robolectric tests check that the generated R class agrees with the app's loaded resources: the
 * manifest's icon and banner, each R constant's type and entry name, and a drawable and a raw HTML
 * file. All tests share one Resources instance.
 */
package com.fenrarex.socialscience;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void applicationTakesIconAndBannerFromR() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals(R.drawable.icon, info.icon);
        assertEquals(R.drawable.banner, info.banner);
    }

    @Test
    public void everyIdNamesTheResourceOfItsName() throws Exception {
        // Each nested class of R, such as drawable or raw, must match a resource type of the same
        // name.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // R constants are static, so no instance is passed.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void drawableLoadsAndRawResourceReads() throws Exception {
        assertNotNull(resources.getDrawable(R.drawable.icon, null));
        try (InputStream in = resources.openRawResource(R.raw.corona_map_view)) {
            // Fifteen bytes is exactly the length of "<!DOCTYPE html>", so the file must begin
            // with it, with no leading whitespace or byte order mark.
            assertEquals("<!DOCTYPE html>", new String(in.readNBytes(15), StandardCharsets.UTF_8));
        }
    }
}
