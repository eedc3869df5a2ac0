/*
 * Creates ServiceTypeDataUiMapper objects, which need no dependencies. create() returns one shared
 * factory from InstanceHolder, while get() and newInstance build a new mapper on every call.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper;

import dagger.internal.Factory;

public final class ServiceTypeDataUiMapper_Factory implements Factory<ServiceTypeDataUiMapper> {
  @Override
  public ServiceTypeDataUiMapper get() {
    return newInstance();
  }

  public static ServiceTypeDataUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceTypeDataUiMapper newInstance() {
    return new ServiceTypeDataUiMapper();
  }

  private static final class InstanceHolder {
    static final ServiceTypeDataUiMapper_Factory INSTANCE = new ServiceTypeDataUiMapper_Factory();
  }
}
