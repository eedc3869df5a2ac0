/*
 * Builds CustomSupportRepository objects for Dagger from one CustomerSupportDataProvider. get()
 * resolves the provider and forwards the value to newInstance, which calls the constructor, while
 * create() wraps a provider in a new factory.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository;

import com.dorsafen.talrezo.multiservices.infrastructure.customersupport.CustomerSupportDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomSupportRepository_Factory implements Factory<CustomSupportRepository> {
  private final Provider<CustomerSupportDataProvider> customerSupportDataProvider;

  public CustomSupportRepository_Factory(
      Provider<CustomerSupportDataProvider> customerSupportDataProvider) {
    // The provider is kept unresolved until get() is called.
    this.customerSupportDataProvider = customerSupportDataProvider;
  }

  @Override
  public CustomSupportRepository get() {
    // Nothing is cached: each call resolves the provider again and constructs another repository.
    return newInstance(customerSupportDataProvider.get());
  }

  public static CustomSupportRepository_Factory create(
      Provider<CustomerSupportDataProvider> customerSupportDataProvider) {
    return new CustomSupportRepository_Factory(customerSupportDataProvider);
  }

  public static CustomSupportRepository newInstance(
      CustomerSupportDataProvider customerSupportDataProvider) {
    return new CustomSupportRepository(customerSupportDataProvider);
  }
}
