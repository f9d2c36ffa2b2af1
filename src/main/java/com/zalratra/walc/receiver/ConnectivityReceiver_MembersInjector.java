package com.zalratra.walc.receiver;

import android.content.BroadcastReceiver;

import com.zalratra.walc.bus.EventBus;

public final class ConnectivityReceiver_MembersInjector implements a.a_2<ConnectivityReceiver> {
  private final a.a_2<BroadcastReceiver> supertypeInjector;
  private final c.a.a_2<EventBus> eventBusProvider;

  public ConnectivityReceiver_MembersInjector(
      a.a_2<BroadcastReceiver> supertypeInjector, c.a.a_2<EventBus> eventBusProvider) {  
    // The asserts run only with assertions enabled; without them a null provider fails later, when
    // a() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * A null instance fails at once. Superclass members are injected first, then eventBus takes a
   * value from the provider on every call.
   */
  @Override
  public void a(ConnectivityReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.a(instance);
    instance.eventBus = eventBusProvider.b();
  }

  public static a.a_2<ConnectivityReceiver> create(
      a.a_2<BroadcastReceiver> supertypeInjector, c.a.a_2<EventBus> eventBusProvider) {  
    return new ConnectivityReceiver_MembersInjector(supertypeInjector, eventBusProvider);
  }
}
