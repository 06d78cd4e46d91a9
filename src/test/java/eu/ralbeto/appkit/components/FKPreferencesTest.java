package eu.ralbeto.appkit.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import eu.ralbeto.appkit.FKApplication;
import eu.ralbeto.appkit.components.preferences.FKPreferences;
import eu.ralbeto.appkit.components.preferences.impl.FKPreferencesImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 17: typed preferences kept across instances. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FKApplication.class)
public class FKPreferencesTest {

    @Test
    public void valuesWrittenByOneInstanceAreReadByAnother() {
        Context context = RuntimeEnvironment.getApplication();
        FKPreferences writer = new FKPreferencesImpl(context);
        writer.putBoolean("flag", true);
        writer.putLong("time", 1_700_000_000_000L);
        writer.putInteger("count", 7);
        writer.putString("name", "Anna");

        FKPreferences reader = new FKPreferencesImpl(context);
        assertTrue(reader.getBoolean("flag", false));
        assertEquals(1_700_000_000_000L, reader.getLong("time", 0));
        assertEquals(7, reader.getInteger("count", 0));
        assertEquals("Anna", reader.getString("name", null));

        assertFalse(reader.getBoolean("other", false));
        assertEquals(5, reader.getInteger("other", 5));
        assertNull(reader.getString("other", null));
    }
}
