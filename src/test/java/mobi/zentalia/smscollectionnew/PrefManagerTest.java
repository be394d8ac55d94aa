/*
 * Checks that PrefManager values written through one instance are read back by a second instance
 * on the same context, and how its two clear methods differ.
 */
package mobi.zentalia.smscollectionnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.zentalia.smscollectionnew.database.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class PrefManagerTest {

    @Test
    public void keepsWhatIsSetUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        PrefManager prefManager = new PrefManager(context);
        prefManager.setIndexTbl("tblQuotesIndex");
        prefManager.setCounter(5);
        prefManager.setAdsTf(false);

        PrefManager later = new PrefManager(context);
        assertEquals("tblQuotesIndex", later.getIndexTbl());
        // clearHint empties only the index table; the counter and ads flag keep their values.
        later.clearHint();
        assertEquals("", later.getIndexTbl());
        assertEquals(5, later.getCounter());
        assertFalse(later.getAdsTf());

        later.clearAll();
        // After clearAll the counter reads 1 and the ads flag reads true again.
        assertEquals(1, later.getCounter());
        assertTrue(later.getAdsTf());
    }
}
