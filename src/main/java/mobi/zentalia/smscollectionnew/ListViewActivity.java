/*
 * Shows the texts of one category in a list and narrows them as the user types. The table and type
 * come from the starting intent's extras "TabelName" and "Type". They are passed once to
 * DatabaseHelper.searchDataByType, and the resulting rows feed a ListViewAdapter that also gets
 * the table name.
 */
package mobi.zentalia.smscollectionnew;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import mobi.zentalia.smscollectionnew.adapter.ListViewAdapter;
import mobi.zentalia.smscollectionnew.database.DatabaseHelper;

/**
 * The texts of one category, read from "TabelName" by "Type", with a search over them. Started
 * with the shortlist table and type "SortList", it is the favourites list.
 */
public class ListViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);
        String tblName = getIntent().getStringExtra("TabelName");
        String type = getIntent().getStringExtra("Type");

        // Final so the anonymous watcher can reach it; the database is queried only here, when the
        // screen is created.
        final ListViewAdapter adapter = new ListViewAdapter(this, new DatabaseHelper(this).searchDataByType(tblName, type), tblName);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        ((EditText) findViewById(R.id.editTextSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change with the field's whole text, so clearing the field passes an
                // empty string; the tests show that brings back every row.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
