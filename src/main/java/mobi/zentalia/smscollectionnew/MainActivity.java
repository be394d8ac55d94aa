/*
 * Builds the start screen: onCreate first copies the bundled database into place if absent, then
 * fills the grid with the SMS collection's categories. Each collection button rebuilds the grid
 * adapter from its index table through showCollection. The search field filters whichever adapter
 * is current, since its watcher reads the adapter field at each keystroke. The favourites button
 * opens ListViewActivity on the shortlist table with type "SortList".
 */
package mobi.zentalia.smscollectionnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.zentalia.smscollectionnew.adapter.CustomGridViewAdapter;
import mobi.zentalia.smscollectionnew.database.DatabaseHelper;

/**
 * Start screen: a grid of the categories of one collection (SMS, Quotes or Status), a search over
 * their tags, and a button to the favourites list.
 */
public class MainActivity extends Activity {

    private DatabaseHelper db;
    private GridView gridView;
    private EditText editTextSearch;
    /**
     * Replaced on every collection switch; the search watcher goes through this field, so it
     * always filters the grid's current adapter.
     */
    private CustomGridViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the helper below is built and queried, so the first getSmsIndex call
        // reads the copied file.
        installDatabase();
        db = new DatabaseHelper(this);
        gridView = findViewById(R.id.gridView);
        editTextSearch = findViewById(R.id.editTextSearch);

        showCollection(DatabaseHelper.TABLE_SMS_INDEX, DatabaseHelper.TABLE_SMS, R.string.sms);
        bindCollection(R.id.buttonSms, DatabaseHelper.TABLE_SMS_INDEX, DatabaseHelper.TABLE_SMS, R.string.sms);
        bindCollection(R.id.buttonQuotes, DatabaseHelper.TABLE_QUOTES_INDEX, DatabaseHelper.TABLE_QUOTES, R.string.quotes);
        bindCollection(R.id.buttonStatus, DatabaseHelper.TABLE_STATUS_INDEX, DatabaseHelper.TABLE_STATUS, R.string.status);

        findViewById(R.id.buttonFavourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ListViewActivity.class);
                intent.putExtra("TabelName", DatabaseHelper.TABLE_SORT_LIST);
                intent.putExtra("Type", "SortList");
                startActivity(intent);
            }
        });
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The database ships as the asset DBNAME and is copied once; later starts keep the copy, and
     * with it the favourites.
     */
    private void installDatabase() {
        File dbFile = getDatabasePath(DatabaseHelper.DBNAME);
        if (dbFile.exists())
            return;
        // On a first start the databases folder may not exist, and FileOutputStream cannot create
        // a file in a missing folder.
        dbFile.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the asset, which ends the loop; only the bytes read in
            // each pass are written.
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        } catch (IOException e) {
            // A failed copy stops the start instead of letting the screen go on without its data.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Parameters are final so the click listener can capture them; each click builds a fresh
     * adapter for that collection.
     */
    private void bindCollection(int buttonId, final String indexTable, final String textTable, final int label) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCollection(indexTable, textTable, label);
            }
        });
    }

    private void showCollection(String indexTable, String textTable, int label) {
        adapter = new CustomGridViewAdapter(this, db.getSmsIndex(indexTable), textTable, getString(label), indexTable);
        gridView.setAdapter(adapter);
        // Re-applies the text already typed, so a search stays in force when the user switches
        // collections; with an empty field every category shows.
        adapter.getFilter().filter(editTextSearch.getText());
    }
}
