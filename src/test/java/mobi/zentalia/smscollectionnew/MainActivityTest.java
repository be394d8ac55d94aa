/*
 * Tests the start screen through Robolectric: the database install on first start and its reuse
 * later, the three collection buttons, tag search on the grid, and the intent a filtered cell
 * sends. cells() idles every looper before reading the grid, then returns each cell's title while
 * asserting that the cell has an icon.
 */
package mobi.zentalia.smscollectionnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import mobi.zentalia.smscollectionnew.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GridView gridView;

    @Before
    public void setUp() {
        // setup takes the activity through onCreate, so the database is copied and the SMS grid is
        // filled before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        gridView = activity.findViewById(R.id.gridView);
    }

    /** The grid's filter publishes from its own thread: let it and the main looper finish. */
    private List<String> cells() {
        for (Looper looper : ShadowLooper.getAllLoopers())
            shadowOf(looper).idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            View cell = gridView.getAdapter().getView(i, null, gridView);
            // Every cell must have an icon drawable, not only a title.
            assertNotNull(((ImageView) cell.findViewById(R.id.ciViewIcon)).getDrawable());
            titles.add(((TextView) cell.findViewById(R.id.textViewTitleText)).getText().toString());
        }
        return titles;
    }

    private void search(String text) {
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText(text);
    }

    @Test
    public void firstStartInstallsTheDatabaseAndShowsSmsCategories() {
        // Titles join the category and the collection label with a line break.
        assertEquals(Arrays.asList("Love\nSMS", "Friendship\nSMS", "Birthday\nSMS"), cells());

        // A later start keeps the installed copy, and with it the favourites.
        new DatabaseHelper(activity).insertShortList("SortList", "kept", "Love");
        // A second MainActivity finds the file already present and skips the copy, so the
        // shortlist row just inserted survives.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, new DatabaseHelper(activity).searchDataByType(DatabaseHelper.TABLE_SORT_LIST, "SortList").size());
    }

    @Test
    public void collectionButtonsShowTheirCategories() {
        activity.findViewById(R.id.buttonQuotes).performClick();
        assertEquals(Arrays.asList("Life\nQuotes", "Success\nQuotes"), cells());
        activity.findViewById(R.id.buttonStatus).performClick();
        assertEquals(Arrays.asList("Happy\nStatus", "Attitude\nStatus"), cells());
        activity.findViewById(R.id.buttonSms).performClick();
        // Back on SMS, the grid again has its three categories.
        assertEquals(3, cells().size());
    }

    @Test
    public void searchKeepsCellsWhoseTagMatches() {
        search("HEART");
        // HEART keeps Love alone; an empty search brings all three cells back.
        assertEquals(Arrays.asList("Love\nSMS"), cells());
        search("");
        assertEquals(3, cells().size());
    }

    @Test
    public void tappingAFilteredCellOpensItsCategory() {
        search("party");
        // Only Birthday's cell survives this search, so position 0 of the filtered grid must map
        // to Birthday, not to Love.
        assertEquals(1, cells().size());
        gridView.getAdapter().getView(0, null, gridView).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListViewActivity.class.getName(), intent.getComponent().getClassName());
        // The cell passes its text table, its category as type, the collection label and its index
        // table.
        assertEquals(DatabaseHelper.TABLE_SMS, intent.getStringExtra("TabelName"));
        assertEquals("Birthday", intent.getStringExtra("Type"));
        assertEquals("SMS", intent.getStringExtra("Extra"));
        assertEquals(DatabaseHelper.TABLE_SMS_INDEX, intent.getStringExtra("IndexTabel"));
    }
}
