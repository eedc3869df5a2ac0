/*
 * Builds ErrorUiMapper from a Context provider: create only stores the provider, and each get call
 * resolves the Context and returns a new mapper through newInstance.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * @see ErrorUiMapper
 */
public final class ErrorUiMapper_Factory implements Factory<ErrorUiMapper> {
  private final Provider<Context> contextProvider;

  public ErrorUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so two get calls give two separate mappers.
   */
  @Override
  public ErrorUiMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ErrorUiMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorUiMapper_Factory(contextProvider);
  }

  public static ErrorUiMapper newInstance(Context context) {
    return new ErrorUiMapper(context);
  }
}
