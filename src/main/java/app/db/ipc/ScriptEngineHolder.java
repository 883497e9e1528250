/*
 * Holds a target and a callback as plain Objects and casts them back on use. Each method therefore
 * works only on an instance built by the matching constructor: isReady with (o51, c1_2),
 * postProgress with (Handler, wk), zza_2 with (o90, kz). Any other pairing throws
 * ClassCastException.
 */
package app.db.ipc;

import android.os.Handler;

import java.util.Objects;

import s2.c1_2;

import s3.kz;
import s3.o51;
import s3.o90;
import s3.q90;
import s3.qz;
import s3.uk;
import s3.wk;

public class ScriptEngineHolder implements q90 {

    public Object callback;
    public Object target;

    public ScriptEngineHolder() {}

    public ScriptEngineHolder(o90 target, kz callback) {
        this.target = target;
        this.callback = callback;
    }

    public ScriptEngineHolder(o51 callback, c1_2 target) {
        this.callback = callback;
        this.target = target;
    }

    public ScriptEngineHolder(Handler target, wk callback) {
        // requireNonNull makes this constructor throw NullPointerException on a null Handler,
        // instead of postProgress failing later.
        this.target = Objects.requireNonNull(target);
        this.callback = callback;
    }

    public boolean isReady() {
        return ((c1_2) target).H();
    }

    public void postProgress(final int remaining, final int total, final int weight, final float progress) {
        ((Handler) target).post(new uk(this, remaining, total, weight, progress));
    }

    @Override
    public void zza_2() {
        ((o90) target).c(new qz("Unable to obtain a JavascriptEngine."));
        ((kz) callback).e();
    }
}
