package androidx.fragment.app;

import android.content.Context;

/**
 * Reads an int from a SharedPreferences file.
 */
public final class b1_2 {

    /**
     * The stored int (def when missing) plus delta; nothing is written.
     */
    public static int a(Context context, String file, int mode, String key, int def, int delta) {
        return context.getSharedPreferences(file, mode).getInt(key, def) + delta;
    }
}
