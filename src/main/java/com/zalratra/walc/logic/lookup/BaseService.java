/*
 * Holds the WalcService that DirectionsService, ResponseService and this package's subscribe
 * classes use.
 */
package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.service.WalcService;

public abstract class BaseService {
    protected final WalcService api;

    public BaseService(WalcService api) {
        this.api = api;
    }

}
