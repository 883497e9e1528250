/*
 * Carries a string key and an int count and writes them to a Parcel as fields 1 and 2, between an
 * e_2.m call and the e_2.s call that takes its returned mark.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import b0.e_2;

import k3.a_2;

public final class KeyCountParcel extends a_2 {
    public static final Parcelable.Creator<KeyCountParcel> CREATOR = new KeyCountCreator();
    public final String key;
    public final int count;

    public KeyCountParcel(String key, int count) {
        this.key = key;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int mark = e_2.m(dest, 20293);
        e_2.g(dest, 1, key, false);
        // header of field 2: size 4 in the upper half, id 2 in the lower half
        dest.writeInt(262146);
        // The value follows its header straight away.
        dest.writeInt(count);
        e_2.s(dest, mark);
    }
}
