/*
 * Builds ConfigurationTypeMapper from a Context provider: create stores the provider without
 * resolving it, and get resolves the Context and hands it to newInstance, which calls the mapper's
 * constructor.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * @see ConfigurationTypeMapper
 */
public final class ConfigurationTypeMapper_Factory implements Factory<ConfigurationTypeMapper> {
  private final Provider<Context> contextProvider;

  public ConfigurationTypeMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched on each call rather than stored, and each call returns a new mapper.
   */
  @Override
  public ConfigurationTypeMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ConfigurationTypeMapper_Factory create(Provider<Context> contextProvider) {
    return new ConfigurationTypeMapper_Factory(contextProvider);
  }

  public static ConfigurationTypeMapper newInstance(Context context) {
    return new ConfigurationTypeMapper(context);
  }
}
