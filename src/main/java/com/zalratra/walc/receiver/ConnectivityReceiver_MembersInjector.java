/*
 * Dagger members injector that fills ConnectivityReceiver.eventBus: it runs the BroadcastReceiver
 * injector first and then sets the field from eventBusProvider.
 */
package com.zalratra.walc.receiver;

import android.content.BroadcastReceiver;

import com.zalratra.walc.bus.EventBus;

public final class ConnectivityReceiver_MembersInjector implements dagger.MembersInjector<ConnectivityReceiver> {
  private final dagger.MembersInjector<BroadcastReceiver> supertypeInjector;
  private final javax.inject.Provider<EventBus> eventBusProvider;

  public ConnectivityReceiver_MembersInjector(
      dagger.MembersInjector<BroadcastReceiver> supertypeInjector, javax.inject.Provider<EventBus> eventBusProvider) {  
    // The asserts run only with assertions enabled; without them a null provider fails later, when
    // injectMembers() is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ConnectivityReceiver instance) {  
    // A null receiver fails at once with NullPointerException, before either injector or provider
    // is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether it returns one shared bus depends on
    // how it was bound.
    instance.eventBus = eventBusProvider.get();
  }

  public static dagger.MembersInjector<ConnectivityReceiver> create(
      dagger.MembersInjector<BroadcastReceiver> supertypeInjector, javax.inject.Provider<EventBus> eventBusProvider) {  
    return new ConnectivityReceiver_MembersInjector(supertypeInjector, eventBusProvider);
  }
}
