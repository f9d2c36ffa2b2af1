/* Stand-in for Google Play services' Api (not available here): the token of one service that a
   GoogleApiClient.Builder is asked to add. It carries only its name. */
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    private final String name;

    /**
     * The library's constructor also takes a client builder and a client key; this stub keeps only
     * the name.
     */
    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface ApiOptions {
        interface NotRequiredOptions extends ApiOptions {
        }

        final class NoOptions implements NotRequiredOptions {
            private NoOptions() {
            }
        }
    }
}
