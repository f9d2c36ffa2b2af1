package com.zalratra.walc.bus;

import e.h.c_2;
import e.h.e_2;

public class EventBus {

    private final e_2<Object, Object> relay = new c_2<>(e.h.a_2.d());

    /**
     * Every posted object goes through the same relay that events() returns.
     */
    public void post(Object event) {
        relay.a(event);
    }

    public e.a_2<Object> events() {
        return relay;
    }
}
