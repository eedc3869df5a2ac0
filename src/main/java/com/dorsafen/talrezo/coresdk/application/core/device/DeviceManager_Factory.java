/*
 * Supplies DeviceManager objects to Dagger from two providers, one for the app version use case
 * and one for device details. get() resolves both, app version first, and passes them to
 * newInstance, which calls the DeviceManager constructor.
 */
package com.dorsafen.talrezo.coresdk.application.core.device;

import com.dorsafen.talrezo.coresdk.domain.device.usecase.GetDeviceDetailsUseCase;
import com.dorsafen.talrezo.coresdk.domain.version.usecase.GetAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider;

  private final Provider<GetDeviceDetailsUseCase> getDeviceDetailsUseCaseProvider;

  public DeviceManager_Factory(Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetDeviceDetailsUseCase> getDeviceDetailsUseCaseProvider) {
    this.getAppVersionUseCaseProvider = getAppVersionUseCaseProvider;
    this.getDeviceDetailsUseCaseProvider = getDeviceDetailsUseCaseProvider;
  }

  @Override
  public DeviceManager get() {
    // Each call yields a new DeviceManager. If the app version provider throws, the device details
    // provider is never asked.
    return newInstance(getAppVersionUseCaseProvider.get(), getDeviceDetailsUseCaseProvider.get());
  }

  public static DeviceManager_Factory create(
      Provider<GetAppVersionUseCase> getAppVersionUseCaseProvider,
      Provider<GetDeviceDetailsUseCase> getDeviceDetailsUseCaseProvider) {
    return new DeviceManager_Factory(getAppVersionUseCaseProvider, getDeviceDetailsUseCaseProvider);
  }

  /**
   * The argument order is app version, then device details, matching the DeviceManager
   * constructor.
   */
  public static DeviceManager newInstance(GetAppVersionUseCase getAppVersionUseCase,
      GetDeviceDetailsUseCase getDeviceDetailsUseCase) {
    return new DeviceManager(getAppVersionUseCase, getDeviceDetailsUseCase);
  }
}
