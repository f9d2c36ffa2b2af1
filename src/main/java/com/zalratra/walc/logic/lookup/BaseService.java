package com.zalratra.walc.logic.lookup;

import com.zalratra.walc.api.service.WalcApi;

public abstract class BaseService {
    /**
     * Set once in the constructor and used by the subclasses' request code.
     */
    protected final WalcApi api;

    public BaseService(WalcApi api) {
        this.api = api;
    }

}
