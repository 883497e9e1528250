package w1;

import java.util.ArrayList;

public class c_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public a4.u_2 e;
    public ArrayList f;
    public boolean g;

    public static final class a_2 { }

    public static class b_2 {
        public String a;
        /**
         * Defaults to 0 until a value is assigned.
         */
        public int b = 0;
    }
}
