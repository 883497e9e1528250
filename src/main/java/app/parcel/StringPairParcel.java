/*
 * Holds a key and a value string and writes both to a Parcel as fields 1 and 2, between an e_2.m
 * call and the e_2.s call that takes its returned mark.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import b0.e_2;

import k3.a_2;

public final class StringPairParcel extends a_2 {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairCreator();
    public final String key, value;

    public StringPairParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int mark = e_2.m(dest, 20293);
        e_2.g(dest, 1, key, false);
        e_2.g(dest, 2, value, false);
        e_2.s(dest, mark);
    }
}
