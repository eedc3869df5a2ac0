/*
 * Supplies MessProductSettingsApiResponseMapper instances to Dagger. The mapper takes no
 * arguments, so the factory has no fields and create() returns one shared instance kept in
 * InstanceHolder.
 */
package com.dorsafen.talrezo.tipsdk.request.data;

import dagger.internal.Factory;

public final class MessProductSettingsApiResponseMapper_Factory implements Factory<MessProductSettingsApiResponseMapper> {
  @Override
  public MessProductSettingsApiResponseMapper get() {
    // The shared factory still builds a new mapper on each call.
    return newInstance();
  }

  public static MessProductSettingsApiResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessProductSettingsApiResponseMapper newInstance() {
    return new MessProductSettingsApiResponseMapper();
  }

  private static final class InstanceHolder {
    static final MessProductSettingsApiResponseMapper_Factory INSTANCE = new MessProductSettingsApiResponseMapper_Factory();
  }
}
