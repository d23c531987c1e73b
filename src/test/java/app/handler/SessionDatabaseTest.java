/*
 * Works on the driver's session row in data.db, which copyDatabaseFromAssets creates from an asset
 * on first use. Fields are saved as strings; language and auto-bid are read back as ints, and
 * clearing resets every value to zero. The second test shows that copying again keeps rows saved
 * earlier.
 */
package app.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsTheDriverSessionRow() {
        SessionDatabase db = new SessionDatabase(context);
        db.copyDatabaseFromAssets();
        assertTrue(context.getDatabasePath("data.db").exists());
        // A fresh copy holds five "0" fields.
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0"}, db.getFields());

        db.saveFields("1001", "2", "token-1", "Budi", "QR1001");
        db.setLanguage("2");
        db.setAutoBid("1");
        assertArrayEquals(new String[] {"1001", "2", "token-1", "Budi", "QR1001"}, db.getFields());
        // Language and auto-bid are stored as the strings "2" and "1" and read back as ints.
        assertEquals(2, db.getLanguage());
        assertEquals(1, db.getAutoBid());

        db.clearFields();
        assertArrayEquals(new String[] {"0", "0", "0", "0", "0"}, db.getFields());
        // Clearing also resets language and auto-bid, not only the five fields.
        assertEquals(0, db.getLanguage());
        assertEquals(0, db.getAutoBid());
        db.close();
    }

    @Test
    public void copiesTheAssetOnlyOnFirstUse() {
        SessionDatabase db = new SessionDatabase(context);
        db.copyDatabaseFromAssets();
        db.saveFields("1001", "2", "token-1", "Budi", "QR1001");
        db.close();

        SessionDatabase again = new SessionDatabase(context);
        // The file already exists, so it is not copied over again and the saved id survives.
        again.copyDatabaseFromAssets();
        assertEquals("1001", again.getFields()[0]);
        again.close();
    }
}
