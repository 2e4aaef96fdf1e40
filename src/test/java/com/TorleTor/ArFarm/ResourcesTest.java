/*
 * Runs under Robolectric against the app's compiled resources. It checks that every generated
 * resource id maps back to its own name, and that the application info and its theme give a
 * full-screen window with no title. It also checks selected strings and country-code arrays.
 * Context and Resources are fetched once per test instance and shared by its test method.
 */
package com.TorleTor.ArFarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void everyConstantOfRResolvesToItsTypeAndName() throws Exception {
        int count = 0;
        // Walks every nested class of R and each public field in it; getInt(null) reads the static
        // id, e.g. R.string.app_name must resolve to "com.TorleTor.ArFarm:string/app_name".
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                String expected = "com.TorleTor.ArFarm:" + type.getSimpleName() + "/" + field.getName();
                assertEquals(expected, res.getResourceName(field.getInt(null)));
                count++;
            }
        }
        // Pins the total field count, so adding or removing any resource fails here until the
        // number is updated.
        assertEquals(245, count);
    }

    @Test
    public void appStartsFromItsManifestWithAFullScreenThemeWithoutTitle() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals("ArFarm", app.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);

        Resources.Theme theme = res.newTheme();
        // Passing true lets this style's values overwrite any already in the fresh theme.
        theme.applyStyle(app.theme, true);
        TypedArray window = theme.obtainStyledAttributes(
                new int[] {android.R.attr.windowNoTitle, android.R.attr.windowFullscreen});
        // The false default makes an absent attribute fail the assertion rather than pass.
        assertTrue(window.getBoolean(0, false));
        assertTrue(window.getBoolean(1, false));
        window.recycle();
    }

    @Test
    public void stringsGiveTheirTexts() {
        assertEquals("ArFarm", res.getString(R.string.app_name));
        assertEquals("WeChat", res.getString(R.string.ssdk_wechat));
        assertEquals("OK", res.getString(R.string.ssdk_sms_dialog_btn_ok));
        assertTrue(res.getString(R.string.ssdk_instapager_login_html).contains("<form"));
    }

    @Test
    public void countryGroupsGiveNameAndCodeAndALetterWithoutCountryIsEmpty() {
        // Each entry packs the country name and dialing code into one comma-separated string.
        String[] a = res.getStringArray(R.array.smssdk_country_group_a);
        assertEquals("Afghanistan,93", a[0]);
        assertEquals("Azerbaijan,994", a[a.length - 1]);
        assertArrayEquals(new String[] {"Zambia,260", "Zimbabwe,263"},
                res.getStringArray(R.array.smssdk_country_group_z));
        // Group x resolves but holds no entries.
        assertEquals(0, res.getStringArray(R.array.smssdk_country_group_x).length);
    }
}
