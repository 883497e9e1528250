package e4;

import android.content.Context;

import r5.e_2;

/**
 * Stand-in for Play in-app review's manager factory.
 */
public class m0_2 {

    public static e_2 c(Context context) {
        return new e_2();
    }
}
