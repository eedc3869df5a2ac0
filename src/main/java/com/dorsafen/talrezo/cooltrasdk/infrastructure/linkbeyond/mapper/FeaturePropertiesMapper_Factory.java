/*
 * Produces a new dependency-free FeaturePropertiesMapper on each get(). create() always returns
 * the single factory instance held by the nested holder class.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper;

import dagger.internal.Factory;

public final class FeaturePropertiesMapper_Factory implements Factory<FeaturePropertiesMapper> {
  @Override
  public FeaturePropertiesMapper get() {
    return newInstance();
  }

  public static FeaturePropertiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeaturePropertiesMapper newInstance() {
    return new FeaturePropertiesMapper();
  }

  private static final class InstanceHolder {
    static final FeaturePropertiesMapper_Factory INSTANCE = new FeaturePropertiesMapper_Factory();
  }
}
