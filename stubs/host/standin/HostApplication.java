/*
 * The host's part (Robolectric plays the device): the app's own MainApplication, except that when the host tears an
 * application down after a run (Robolectric calls onTerminate, which a device never does) it does not end the host's
 * JVM with MainApplication's System.exit. Named in src/test/resources/robolectric.properties.
 */
package standin;

import com.selnerio.esh.base.MainApplication;

public class HostApplication extends MainApplication {

    @Override
    public void onTerminate() {
        // MainApplication.onTerminate finishes the activities and calls System.exit(0): the host stops here instead.
    }
}
