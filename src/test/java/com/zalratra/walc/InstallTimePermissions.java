/*
 * Robolectric shadow of android.app.ContextImpl. It answers granted for INTERNET and
 * ACCESS_NETWORK_STATE and passes every other permission to the normal shadow. Runtime grants such
 * as fine location therefore still depend on grantPermissions in the test.
 */
package com.zalratra.walc;

import android.Manifest;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The host's part: a device grants the normal permissions that the manifest asks for when the app
 * is installed, before the application starts. Robolectric grants none, so this does.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class InstallTimePermissions extends ShadowContextImpl {

    @Implementation
    @Override
    protected int checkCallingOrSelfPermission(String permission) {
        // Only these two are forced; for any other permission, location included, the answer comes
        // from the superclass, so deviceAt's grant still decides location access.
        if (Manifest.permission.INTERNET.equals(permission) || Manifest.permission.ACCESS_NETWORK_STATE.equals(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return super.checkCallingOrSelfPermission(permission);
    }
}
