package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.FoursquareApi;
import com.zalratra.walc.api.service.WalcApi;
import com.zalratra.walc.logic.lookup.DirectionsService;
import com.zalratra.walc.logic.lookup.FoursquareService;
import com.zalratra.walc.logic.lookup.ResponseService;

/**
 * Each method builds a new service on every call. Nothing is cached, so a caller that needs one
 * shared instance must keep it.
 */
public class ServiceFactory {

    public DirectionsService newDirectionsService(WalcApi api) {
        return new DirectionsService(api);
    }

    public ResponseService newWebService(WalcApi api) {
        return new ResponseService(api);
    }

    public FoursquareService newFoursquareService(FoursquareApi api) {
        return new FoursquareService(api);
    }

}
