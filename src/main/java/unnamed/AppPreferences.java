/*
 * Reads and writes single values in one private SharedPreferences file, fetched from the
 * application instance on every call; each write uses commit, which blocks until the value is
 * stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.streaming.hd.tv.rkentertainment.FootballLiveTVApplication;
import com.live.streaming.hd.tv.rkentertainment.R;

public class AppPreferences {
    private static SharedPreferences getPreferences() {
        return FootballLiveTVApplication.getInstance().getSharedPreferences("FootballLiveTVApplication", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key returns the text of R.string.action_checking instead of null.
        return getPreferences().getString(key, FootballLiveTVApplication.getInstance().getString(R.string.action_checking));
    }

    public static void putString(String key, String Value) {
        getPreferences().edit().putString(key, Value).commit();
    }

    public static void putBoolean(String key, boolean Value) {
        getPreferences().edit().putBoolean(key, Value).commit();
    }

    public static boolean getBoolean(String key) {
        return getPreferences().getBoolean(key, false);
    }
}
