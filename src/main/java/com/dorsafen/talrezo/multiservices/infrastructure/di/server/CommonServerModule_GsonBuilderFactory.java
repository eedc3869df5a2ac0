/*
 * Exposes the GsonBuilder from CommonServerModule through one shared factory instance. That
 * instance is held in a lazily initialized nested class and returned by every create call.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.di.server;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonServerModule_GsonBuilderFactory implements Factory<GsonBuilder> {
  @Override
  public GsonBuilder get() {
    return gsonBuilder();
  }

  public static CommonServerModule_GsonBuilderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GsonBuilder gsonBuilder() {
    // Delegates to the module on each call and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(CommonServerModule.INSTANCE.gsonBuilder());
  }

  private static final class InstanceHolder {
    static final CommonServerModule_GsonBuilderFactory INSTANCE = new CommonServerModule_GsonBuilderFactory();
  }
}
