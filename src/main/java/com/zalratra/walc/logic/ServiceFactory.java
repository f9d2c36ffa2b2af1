/*
 * Builds the three lookup services by wrapping a network API object; the Provide factories call
 * these methods, and each call returns a new instance.
 */
package com.zalratra.walc.logic;

import com.zalratra.walc.api.service.WalcService;
import com.zalratra.walc.logic.lookup.DirectionsService;
import com.zalratra.walc.logic.lookup.FoursquareService;
import com.zalratra.walc.logic.lookup.ResponseService;

public class ServiceFactory {

    public DirectionsService newDirectionsService(WalcService api) {
        return new DirectionsService(api);
    }

    public ResponseService newWebService(WalcService api) {
        return new ResponseService(api);
    }

    /**
     * Takes the API-layer FoursquareService and returns the lookup-layer class of the same simple
     * name.
     */
    public FoursquareService newFoursquareService(com.zalratra.walc.api.service.FoursquareService api) {
        return new FoursquareService(api);
    }

}
