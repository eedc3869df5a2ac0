package com.dorsafen.talrezo.mapsdk.infrastructure.di;

import com.dorsafen.commons.core.infrastructure.api.okhttpclient.UnsafeOkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerModule_ProvideUnsafeOkHttpClientFactory implements Factory<UnsafeOkHttpClient> {
  @Override
  public UnsafeOkHttpClient get() {
    return provideUnsafeOkHttpClient();
  }

  public static ServerModule_ProvideUnsafeOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnsafeOkHttpClient provideUnsafeOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(ServerModule.INSTANCE.provideUnsafeOkHttpClient());
  }

  private static final class InstanceHolder {
    static final ServerModule_ProvideUnsafeOkHttpClientFactory INSTANCE = new ServerModule_ProvideUnsafeOkHttpClientFactory();
  }
}
