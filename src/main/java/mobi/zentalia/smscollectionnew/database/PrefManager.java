/*
 * Stores a few app settings in the private shared preferences file "myprefe": a version number,
 * two counters, an ads flag and an index-table string. Every setter writes through the single
 * editor made in the constructor and commits at once, so the value is on disk when the call
 * returns. The getters supply defaults: 0 for the version and the home counter, 1 for the counter,
 * true for the ads flag and an empty string for the index table.
 */
package mobi.zentalia.smscollectionnew.database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;
    // Editor for Shared preferences
    SharedPreferences.Editor editor;
    // Context
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    // Sharedpref file name
    private static final String PREF_NAME = "myprefe";

    private static final String KEY_VERSION = "version";
    private static final String KEY_COUNTER = "counter";
    private static final String KEY_HOME_COUNTER = "homeCounter";
    private static final String KEY_ADS_TF = "adsTf";
    private static final String KEY_INDEX_TABEL = "indexTbl";


    /**
     * One editor is kept for the life of this object.
     */
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
        // Committing an editor with no pending changes writes nothing new.
        editor.commit();
    }

    public void setVersion(int version) {
        editor.putInt(KEY_VERSION, version);
        editor.commit();
    }

    public int getVersion() {
        return pref.getInt(KEY_VERSION, 0);
    }

    public void setIndexTbl(String indexTbl) {
        editor.putString(KEY_INDEX_TABEL, indexTbl);
        editor.commit();
    }

    public String getIndexTbl() {
        return pref.getString(KEY_INDEX_TABEL, "");
    }
    public void clearHint() {
        // Removes only the index-table key, after which getIndexTbl returns its empty default.
        editor.remove(KEY_INDEX_TABEL);
        editor.commit();
    }

    public void setCounter(int counter) {
        editor.putInt(KEY_COUNTER, counter);
        editor.commit();
    }
    public void setHomeCounter(int homeCounter) {
        editor.putInt(KEY_HOME_COUNTER, homeCounter);
        editor.commit();
    }
    public int getHomeCounter() {
        return pref.getInt(KEY_HOME_COUNTER, 0);
    }

    public int getCounter() {
        return pref.getInt(KEY_COUNTER, 1);
    }

    public void setAdsTf(boolean adsTf) {
        editor.putBoolean(KEY_ADS_TF, adsTf);
        editor.commit();
    }

    public boolean getAdsTf() {
        return pref.getBoolean(KEY_ADS_TF, true);
    }

    public void clearAll() {
        // Drops every key in this file, so each getter falls back to its default.
        editor.clear();
        editor.commit();
    }
}
