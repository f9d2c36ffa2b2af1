/*
 * Relays each posted object to whoever currently subscribes to events(); SerializedSubject allows
 * post() from several threads, and earlier events aren't replayed.
 */
package com.zalratra.walc.bus;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class EventBus {

    private final Subject<Object, Object> relay = new SerializedSubject<>(PublishSubject.create());

    public void post(Object event) {
        relay.onNext(event);
    }

    public rx.Observable<Object> events() {
        return relay;
    }
}
