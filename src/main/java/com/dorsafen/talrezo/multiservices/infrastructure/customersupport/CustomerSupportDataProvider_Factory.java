/*
 * Supplies CustomerSupportDataProvider instances by reading a Context from the stored provider on
 * each get() and handing it to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.customersupport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomerSupportDataProvider_Factory implements Factory<CustomerSupportDataProvider> {
  private final Provider<Context> contextProvider;

  public CustomerSupportDataProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerSupportDataProvider get() {
    // The Context is fetched here rather than in the constructor, so this factory can exist before
    // any Context is available.
    return newInstance(contextProvider.get());
  }

  public static CustomerSupportDataProvider_Factory create(Provider<Context> contextProvider) {
    return new CustomerSupportDataProvider_Factory(contextProvider);
  }

  public static CustomerSupportDataProvider newInstance(Context context) {
    return new CustomerSupportDataProvider(context);
  }
}
