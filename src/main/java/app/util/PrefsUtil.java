package app.util;

import android.content.Context;

/**
 * Reads an int from a SharedPreferences file.
 */
public final class PrefsUtil {

    /**
     * The stored int (def when missing) plus delta; nothing is written.
     */
    public static int getIntPlus(Context context, String file, int mode, String key, int def, int delta) {
        return context.getSharedPreferences(file, mode).getInt(key, def) + delta;
    }
}
