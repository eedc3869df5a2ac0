/*
 * Builds DialogConfigurationUiMapper instances for Dagger from a single Context provider. create
 * stores the provider, and each get() reads it and constructs a new mapper through newInstance.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DialogConfigurationUiMapper_Factory implements Factory<DialogConfigurationUiMapper> {
  private final Provider<Context> contextProvider;

  public DialogConfigurationUiMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DialogConfigurationUiMapper get() {
    // The Context is fetched on every call, so each mapper receives whatever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static DialogConfigurationUiMapper_Factory create(Provider<Context> contextProvider) {
    return new DialogConfigurationUiMapper_Factory(contextProvider);
  }

  public static DialogConfigurationUiMapper newInstance(Context context) {
    return new DialogConfigurationUiMapper(context);
  }
}
