package k2;

/**
 * Stand-in for the ads SDK's load error. No load fails here, so it is never made.
 */
public class i {
}
