/*
 * A Dagger factory for ServerModule's OkHttpClient. It needs no inputs, so every create() returns
 * one shared factory, while each get() calls the module method again.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServerModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static ServerModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideOkHttpClient());
  }

  /**
   * This holder class is loaded only on the first create(), so the JVM builds the single factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    static final ServerModule_ProvideOkHttpClientFactory INSTANCE = new ServerModule_ProvideOkHttpClientFactory();
  }
}
