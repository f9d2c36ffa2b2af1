/*
 * Rx success callback for a downvote request; it logs the place id given at construction under the
 * owner's tag at debug level and does not read the response.
 */
package com.zalratra.walc.map;

import android.util.Log;

import retrofit.Response;
import rx.functions.Action1;

class DownvoteSuccessAction implements Action1<Response> {
    final WalcMapBinderImpl owner;
    final String placeId;

    DownvoteSuccessAction(WalcMapBinderImpl owner, String placeId) {
        this.owner = owner;
        this.placeId = placeId;
    }

    @Override
    public void call(Response response) {
        Log.d(owner.TAG, "successfully downvoted " + placeId);
    }
}
