/*
 * Creates PrimaryDigitalServiceUiMapper, which takes no dependencies. get and newInstance build a
 * new mapper on every call. create always returns the same factory, held in InstanceHolder and
 * built when that class is first initialized.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.mapper;

import dagger.internal.Factory;

public final class PrimaryDigitalServiceUiMapper_Factory implements Factory<PrimaryDigitalServiceUiMapper> {
  @Override
  public PrimaryDigitalServiceUiMapper get() {
    return newInstance();
  }

  public static PrimaryDigitalServiceUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrimaryDigitalServiceUiMapper newInstance() {
    return new PrimaryDigitalServiceUiMapper();
  }

  private static final class InstanceHolder {
    static final PrimaryDigitalServiceUiMapper_Factory INSTANCE = new PrimaryDigitalServiceUiMapper_Factory();
  }
}
