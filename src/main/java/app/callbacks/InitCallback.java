package app.callbacks;

import java.util.Map;

/**
 * Told when the ads SDK has finished initialising. The app does nothing with the status.
 */
public final class InitCallback {
    public static final InitCallback INSTANCE = new InitCallback();

    private InitCallback() {
    }

    public void onInitializationComplete(Map<String, Object> status) {
    }
}
