/* Stand-in for Google Play services' AutocompleteFilter (not available here): only the type, the
   stand-in search takes no filter. */
package com.google.android.gms.location.places;

public class AutocompleteFilter {
    AutocompleteFilter() {
    }
}
