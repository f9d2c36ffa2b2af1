/*
 * Component type whose injection methods come entirely from Injector; DaggerAppComponent
 * implements it.
 */
package com.zalratra.walc.injection;

public interface AppComponent extends Injector {

}
