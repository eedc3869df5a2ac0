/*
 * Builds ErrorUiMapper objects for dependency injection: the factory keeps a Context provider and
 * passes one Context from it into the ErrorUiMapper constructor on each get().
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorUiMapper_Factory implements Factory<ErrorUiMapper> {
  private final Provider<Context> contextProvider;

  public ErrorUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorUiMapper get() {
    // Each call builds a new mapper, and the provider's scope decides whether the Context is
    // shared.
    return newInstance(contextProvider.get());
  }

  public static ErrorUiMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorUiMapper_Factory(contextProvider);
  }

  public static ErrorUiMapper newInstance(Context context) {
    return new ErrorUiMapper(context);
  }
}
