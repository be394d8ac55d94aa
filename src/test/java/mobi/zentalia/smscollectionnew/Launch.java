package mobi.zentalia.smscollectionnew;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric is its host here. It builds MainActivity and prints the text of each
 * grid cell. Named unlike a test, so that `mvn test` skips it; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gridView = activity.findViewById(R.id.gridView);
        for (int i = 0; i < gridView.getAdapter().getCount(); i++) {
            TextView title = gridView.getAdapter().getView(i, null, gridView).findViewById(R.id.textViewTitleText);
            System.out.println(title.getText().toString().replace('\n', ' '));
        }
    }
}
