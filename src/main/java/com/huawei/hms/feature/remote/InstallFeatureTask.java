/*
 * Runnable that makes one install call over the binder, passing the request's module names and a
 * callback tied back to this task. The proxy, request and holder kept here are read again when the
 * answer arrives.
 */
package com.huawei.hms.feature.remote;

import android.os.RemoteException;

import com.huawei.hms.feature.model.FeatureInstallRequest;
import com.huawei.hms.feature.tasks.FeatureTaskHolder;
import com.huawei.hms.feature.utils.Logger;

import tf.ListWrapper;

class InstallFeatureTask implements Runnable {

  final RemoteApkInstallerProxy proxy;

  final FeatureInstallRequest request;

  final FeatureTaskHolder holder;

  InstallFeatureTask(RemoteApkInstallerProxy proxy,
                     FeatureInstallRequest request,
                     FeatureTaskHolder holder) {
    this.proxy = proxy;
    this.request = request;
    this.holder = holder;
  }

  @Override
  public void run() {
    try {
      proxy.connector.getBinderInterface().installFeature(ListWrapper.wrap(request.getModuleNames()),
          new InstallFeatureCallback(this, holder));
    } catch (RemoteException e) {
      Logger.e(RemoteApkInstallerProxy.tag, "mRemoteApkConnector getBinderInterface installFeature failed.");
      // The binder failure is wrapped in a RuntimeException so that the holder's task fails
      // instead of waiting for a callback.
      holder.notifyFailure(new RuntimeException(e));
    }
  }
}
