/*
 * Builds SignRequestMapper objects, which need no dependencies. create() returns one shared
 * factory held in a lazily initialized nested class, while get() makes a new mapper on each call.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper;

import dagger.internal.Factory;

public final class SignRequestMapper_Factory implements Factory<SignRequestMapper> {
  @Override
  public SignRequestMapper get() {
    return newInstance();
  }

  public static SignRequestMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignRequestMapper newInstance() {
    return new SignRequestMapper();
  }

  private static final class InstanceHolder {
    static final SignRequestMapper_Factory INSTANCE = new SignRequestMapper_Factory();
  }
}
