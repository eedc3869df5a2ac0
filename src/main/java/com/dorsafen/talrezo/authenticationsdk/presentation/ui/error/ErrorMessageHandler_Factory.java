/*
 * Dagger factory for ErrorMessageHandler: each get fetches a Context from the injected provider
 * and constructs a new handler with it; create and newInstance are the static entry points for the
 * component and for direct construction.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.error;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorMessageHandler_Factory implements Factory<ErrorMessageHandler> {
  private final Provider<Context> contextProvider;

  public ErrorMessageHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageHandler get() {
    return newInstance(contextProvider.get());
  }

  public static ErrorMessageHandler_Factory create(Provider<Context> contextProvider) {
    return new ErrorMessageHandler_Factory(contextProvider);
  }

  public static ErrorMessageHandler newInstance(Context context) {
    return new ErrorMessageHandler(context);
  }
}
