/*
 * Relays the service's install answer: once the base callback has handled it, the session id and
 * bundle go to the proxy's onInstallResult together with the originating task's holder and
 * request.
 */
package com.huawei.hms.feature.remote;

import android.os.Bundle;

import com.huawei.hms.feature.tasks.FeatureTaskHolder;

class InstallFeatureCallback extends RemoteResultCallback<Integer> {

  final InstallFeatureTask task;

  InstallFeatureCallback(InstallFeatureTask task, FeatureTaskHolder holder) {
    super(holder);
    this.task = task;
  }

  @Override
  public void onInstallFeature(int sessionId, Bundle bundle) {
    super.onInstallFeature(sessionId, bundle);
    task.proxy.onInstallResult(sessionId, bundle, task.holder, task.request);
  }
}
