/*
 * Supplies ScoreMetadataMapper objects, which need no dependencies. create() always returns the
 * same factory instance, yet every get() call constructs a fresh mapper.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.metadata;

import dagger.internal.Factory;

public final class ScoreMetadataMapper_Factory implements Factory<ScoreMetadataMapper> {
  @Override
  public ScoreMetadataMapper get() {
    return newInstance();
  }

  public static ScoreMetadataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScoreMetadataMapper newInstance() {
    return new ScoreMetadataMapper();
  }

  /**
   * Keeping INSTANCE in a nested class delays creating it until create() first reads it.
   */
  private static final class InstanceHolder {
    static final ScoreMetadataMapper_Factory INSTANCE = new ScoreMetadataMapper_Factory();
  }
}
