package a4;

import java.util.HashMap;

/**
 * Stand-in for the billing library's map from a response code to its a4.a_2 name.
 */
public final class w extends HashMap<Integer, a_2> {
}
