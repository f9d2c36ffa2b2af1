package com.zalratra.walc.util;

import android.app.Application;

/**
 * Utility methods for creating {@link rx.Observable} instances from
 * the application.
 */
public class StringObservables {

    /**
     *  Creates an observable that emits a single string obtained from the
     *  given {@link Application} and then completes.
     *
     * @param application the application's Application instance
     * @return an observable providing the string
     */
    public static rx.Observable<String> create(Application application) {
        // The application is only handed to AppStringOnSubscribe here. The string is obtained
        // inside its callback, not at this call.
        return rx.Observable.create(
                new AppStringOnSubscribe(application));
    }
}
