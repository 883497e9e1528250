/*
 * Two shared instances implement i2_2 and w: a returns its rc argument unchanged, and zza_3
 * returns the result of a chained static lookup on ga.p.
 */
package app.provider;

import e4.i2_2;
import e4.k2_2;
import e4.l2_2;

import m5.w;

import z3.ga;

public final class DefaultProvider implements i2_2, w {

    public static final DefaultProvider primary = new DefaultProvider();
    public static final DefaultProvider secondary = new DefaultProvider();

    @Override
    public int a(int rc, String function) {
        return rc;
    }

    @Override
    public Object zza_3() {
        k2_2 scope = l2_2.b;
        return ga.p.zza().f();
    }

 
}
