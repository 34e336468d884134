/*
 * Reads and writes string values in one private preferences file, reopening it from the given
 * context on every call.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object SharedPrefsHelper {

    private val PREF_NAME = "HubCut_SharedPref"

    lateinit var prefs: SharedPreferences
    lateinit var prefsEditor: SharedPreferences.Editor

    fun saveString(context: Context, key: String, value: String) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefsEditor = prefs.edit()
        prefsEditor.putString(key, value)
        // commit writes synchronously, so the value is stored before saveString returns.
        prefsEditor.commit()
    }

    fun getString(context: Context, key: String, defaultValue: String): String? {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns defaultValue when the key has never been saved.
        return prefs.getString(key, defaultValue)
    }
}
