package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the billing library's purchases-updated receiver. No Play Store sends its
 * broadcasts, and it ignores any it gets.
 */
public final class s_2 extends BroadcastReceiver {
    /** True while registered. */
    public boolean c;
    /** The holder, whose q is this receiver. */
    public final t_2 d;

    public s_2(t_2 holder) {
        d = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
