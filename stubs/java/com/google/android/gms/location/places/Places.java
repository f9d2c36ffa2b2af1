/* Stand-in for Google Play services' Places (not available here): the entry points of the places
   stand-in, which answers from a small data file (see StandInGeoDataApi). */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public class Places {
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = new Api<>("Places.GEO_DATA_API");
    public static final GeoDataApi GeoDataApi = new StandInGeoDataApi();

    private Places() {
    }
}
