/* Stand-in for Google Play services' LocationServices (not available here): the entry points of the
   location stand-ins, which are backed by the device's own LocationManager. */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new DeviceFusedLocationProvider();
    public static final SettingsApi SettingsApi = new DeviceSettingsApi();

    private LocationServices() {
    }
}
