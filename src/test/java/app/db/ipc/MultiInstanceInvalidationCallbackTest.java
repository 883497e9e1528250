/*
 * Checks the IPC callback when both ends are in one process. A Stub handed to asInterface comes
 * back as the same object, and a Proxy wrapped around that stub delivers its table names to the
 * stub's notifyTablesChanged.
 */
package app.db.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiInstanceInvalidationCallbackTest {

    @Test
    public void stubAnswersLocallyAndRunsTheProxysCall() throws Exception {
        // A one-element array lets the anonymous stub record its argument, because a local
        // captured by an inner class must be effectively final.
        final String[][] received = new String[1][];
        MultiInstanceInvalidationCallback.Stub callback = new MultiInstanceInvalidationCallback.Stub() {
            @Override
            public void notifyTablesChanged(String[] tables) {
                received[0] = tables;
            }
        };
        assertSame(callback, MultiInstanceInvalidationCallback.Stub.asInterface(callback));

        new MultiInstanceInvalidationCallback.Stub.Proxy(callback).notifyTablesChanged(new String[] {"logos", "levels"});
        // assertArrayEquals compares contents, so the names must arrive in the same order but may
        // arrive in a different array.
        assertArrayEquals(new String[] {"logos", "levels"}, received[0]);
    }
}
