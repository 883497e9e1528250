package s3;

/**
 * Stand-in for the ads SDK's mediation adapter creator handed to the settings manager.
 */
public class n00 {
}
