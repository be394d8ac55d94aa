/*
 * Drives ListViewActivity as a user would reach it. setUp starts MainActivity, which installs the
 * database, taps the first grid cell and opens the list from the intent that tap recorded. The
 * tests then check the listed texts, case-ignoring search, and the copy, SMS, email and share
 * buttons of the first row. They also check adding and deleting favourites. The helpers build
 * fresh row views, so each click runs the adapter's own listeners.
 */
package mobi.zentalia.smscollectionnew;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.zentalia.smscollectionnew.database.DatabaseHelper;
import mobi.zentalia.smscollectionnew.model.SmsModel;

@RunWith(RobolectricTestRunner.class)
public class ListViewActivityTest {

    /**
     * The first row of the Love category; the copy, send and share tests all expect this text.
     */
    private static final String FIRST_LOVE_TEXT = "Every morning my first thought is you, and it makes the day feel lighter.";

    private MainActivity mainActivity;
    private ListViewActivity activity;

    /** Installs the database as the app does and opens the screen that tapping "Love" opens. */
    @Before
    public void setUp() {
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gridView = mainActivity.findViewById(R.id.gridView);
        // Cell 0 is Love on the SMS grid; its click only records an intent, since Robolectric does
        // not start the next activity itself.
        gridView.getAdapter().getView(0, null, gridView).performClick();
        activity = open(shadowOf(mainActivity).getNextStartedActivity());
    }

    /**
     * Builds the activity and takes it through its start-up states with the given intent, so the
     * extras reach onCreate.
     */
    private static ListViewActivity open(Intent intent) {
        return Robolectric.buildActivity(ListViewActivity.class, intent).setup().get();
    }

    private static ListAdapter adapter(ListViewActivity activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter();
    }

    private static String text(ListViewActivity activity, int position) {
        return ((SmsModel) adapter(activity).getItem(position)).getSmsBody();
    }

    private static ImageView button(ListViewActivity activity, int position, int id) {
        ListView listView = activity.findViewById(R.id.listView);
        // A null convertView makes the adapter inflate a new row with its listeners bound, which
        // is what performClick needs.
        return listView.getAdapter().getView(position, null, listView).findViewById(id);
    }

    /**
     * Clicks a button on the first row and returns the intent it started, or null when none was
     * started.
     */
    private Intent click(int id) {
        button(activity, 0, id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheCategoryTexts() {
        assertEquals(3, adapter(activity).getCount());
        assertEquals(FIRST_LOVE_TEXT, text(activity, 0));
        assertEquals("Distance only counts the miles, not how much I miss you.", text(activity, 2));
    }

    @Test
    public void searchKeepsMatchingTexts() {
        EditText editTextSearch = activity.findViewById(R.id.editTextSearch);
        // Upper-case MISS still matches "miss", so the filter ignores case; an empty query
        // restores all three rows.
        editTextSearch.setText("MISS");
        assertEquals(1, adapter(activity).getCount());
        assertEquals("Distance only counts the miles, not how much I miss you.", text(activity, 0));
        editTextSearch.setText("");
        assertEquals(3, adapter(activity).getCount());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        click(R.id.imageViewCopy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FIRST_LOVE_TEXT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void smsOpensAMessageWithTheText() {
        Intent intent = click(R.id.imageViewMessage);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The smsto: URI carries no number, only the body extra.
        assertEquals("smsto:", intent.getDataString());
        assertEquals(FIRST_LOVE_TEXT, intent.getStringExtra("sms_body"));
    }

    @Test
    public void emailSendsTheText() {
        Intent intent = click(R.id.imageViewEmail);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("message/rfc822", intent.getType());
        assertEquals(FIRST_LOVE_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOffersAChooserOfTextApps() {
        Intent chooser = click(R.id.imageViewShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(FIRST_LOVE_TEXT, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void favouriteIsAddedOnce() {
        click(R.id.imageViewShotList);
        assertEquals("Successfully Added favorite list", ShadowToast.getTextOfLatestToast());
        // A second add of the same text must be refused, so the shortlist holds no duplicates.
        click(R.id.imageViewShotList);
        assertEquals("Already exists favorite list", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListDeletesWhatItShows() {
        click(R.id.imageViewShotList);
        mainActivity.findViewById(R.id.buttonFavourites).performClick();
        ListViewActivity favourites = open(shadowOf(mainActivity).getNextStartedActivity());
        assertEquals(1, adapter(favourites).getCount());
        assertEquals(FIRST_LOVE_TEXT, text(favourites, 0));

        ImageView delete = button(favourites, 0, R.id.imageViewShotList);
        // In the favourites list the shortlist button shows the delete icon and removes the row
        // rather than adding it.
        assertEquals(R.drawable.delete_ioc, shadowOf(delete.getDrawable()).getCreatedFromResId());
        delete.performClick();
        assertEquals(0, adapter(favourites).getCount());
        // The row must go from the table too, not only from the adapter.
        assertEquals(0, new DatabaseHelper(favourites).searchDataByType(DatabaseHelper.TABLE_SORT_LIST, "SortList").size());
    }
}
