/*
 * Supplies SortCamerasByOrderUseCase objects, which need no dependencies, through one shared
 * factory held in a nested holder class.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SortCamerasByOrderUseCase_Factory implements Factory<SortCamerasByOrderUseCase> {
  @Override
  public SortCamerasByOrderUseCase get() {
    // Still builds a new use case on each call, even though the factory is shared.
    return newInstance();
  }

  public static SortCamerasByOrderUseCase_Factory create() {
    // Returns the same factory every time; the JVM initializes the holder class only on its first
    // access.
    return InstanceHolder.INSTANCE;
  }

  public static SortCamerasByOrderUseCase newInstance() {
    return new SortCamerasByOrderUseCase();
  }

  private static final class InstanceHolder {
    static final SortCamerasByOrderUseCase_Factory INSTANCE = new SortCamerasByOrderUseCase_Factory();
  }
}
