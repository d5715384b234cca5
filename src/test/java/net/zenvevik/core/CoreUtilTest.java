/*
 * Checks the core string and list helpers on null, empty and blank input, and checks that
 * Connectivity reports a connection only while Robolectric's ConnectivityManager has an active
 * network.
 */
package net.zenvevik.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Collections;

import net.zenvevik.core.net.Connectivity;
import net.zenvevik.core.util.Lists;
import net.zenvevik.core.util.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilTest {

    @Test
    public void stringsAndListsTreatNullAsEmpty() {
        assertTrue(Strings.isNullOrEmpty(null));
        assertTrue(Strings.isNullOrEmpty(""));
        // A single space counts as content, not as empty.
        assertFalse(Strings.isNullOrEmpty(" "));
        assertEquals("", Strings.nullToEmpty(null));
        // Only the first letter is upper-cased; the rest of the string stays as it is.
        assertEquals("Tv guide", Strings.capitalize("tv guide"));
        assertNull(Strings.capitalize(null));
        assertTrue(Lists.isNullOrEmpty(null));
        assertTrue(Lists.isNullOrEmpty(Collections.emptyList()));
        assertFalse(Lists.isNullOrEmpty(Collections.singletonList(1)));
    }

    @Test
    public void connectivityFollowsTheActiveNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        assertTrue(Connectivity.hasNetworkConnection(context));
        // A null active network info is how the shadow models having no network.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(Connectivity.hasNetworkConnection(context));
    }
}
