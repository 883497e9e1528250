package app.ads;

/**
 * Stand-in for the ads SDK's error given when a full-screen ad fails to show.
 */
public class AdShowError {
}
