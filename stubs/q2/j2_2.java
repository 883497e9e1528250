package q2;

import android.content.Context;

import app.callbacks.InitCallback;

/**
 * Stand-in for the ads SDK's second initialising task; it does the same work as i2_2 and is handed
 * to the other executor.
 */
public class j2_2 extends i2_2 {

    public j2_2(m2_2 manager, Context context, InitCallback listener) {
        super(manager, context, listener);
    }
}
