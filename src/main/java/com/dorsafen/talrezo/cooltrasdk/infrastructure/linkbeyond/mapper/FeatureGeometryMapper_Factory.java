/*
 * Creates FeatureGeometryMapper objects, which need no dependencies. One shared factory instance
 * serves all create() calls, while get() builds a new mapper every time.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper;

import dagger.internal.Factory;

public final class FeatureGeometryMapper_Factory implements Factory<FeatureGeometryMapper> {
  @Override
  public FeatureGeometryMapper get() {
    return newInstance();
  }

  public static FeatureGeometryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureGeometryMapper newInstance() {
    return new FeatureGeometryMapper();
  }

  private static final class InstanceHolder {
    static final FeatureGeometryMapper_Factory INSTANCE = new FeatureGeometryMapper_Factory();
  }
}
