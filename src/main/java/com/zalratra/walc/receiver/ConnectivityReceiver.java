/*
 * On each connectivity broadcast it injects the event bus from the application component, then
 * posts a NetworkState with the current connection status.
 */
package com.zalratra.walc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalratra.walc.WalcApplication;
import com.zalratra.walc.bus.EventBus;
import com.zalratra.walc.util.LocationUtils;

public class ConnectivityReceiver extends BroadcastReceiver {

    EventBus eventBus;

    @Override
    public void onReceive(Context context, Intent intent) {
        WalcApplication.getInstance().getComponent().inject(this);
        eventBus.post(new NetworkState(LocationUtils.isConnected(context)));
    }
}
