// Stand-in for Fabric, the crash-report service that starts Crashlytics; no registry serves it.
// with() takes the kits and starts nothing, so no report leaves the app.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
