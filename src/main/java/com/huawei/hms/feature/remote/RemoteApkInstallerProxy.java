/*
 * Implements the feature install manager by forwarding each call over a binder interface obtained
 * from a connector. Asynchronous operations create a FeatureTaskHolder and return its task at
 * once. They then pass the connector a runnable whose callback, bound to the same holder, settles
 * it, while a RemoteException fails it instead. Install answers go through onInstallResult, which
 * treats an already-installed error as success. State changes pushed by the remote side arrive
 * through one binder stub and are fanned out to a shared set of local listeners. Module listing
 * and user confirmation call the binder synchronously.
 */
package com.huawei.hms.feature.remote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.hms.feature.install.FeatureInstallManager;
import com.huawei.hms.feature.listener.InstallStateListener;
import com.huawei.hms.feature.model.FeatureInstallException;
import com.huawei.hms.feature.model.FeatureInstallRequest;
import com.huawei.hms.feature.model.InstallState;
import com.huawei.hms.feature.tasks.FeatureTask;
import com.huawei.hms.feature.tasks.FeatureTaskHolder;
import com.huawei.hms.feature.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import jf.InstallStateCallback;

import tf.ActivityWrapper;

import wf.SessionStateFactory;

public class RemoteApkInstallerProxy implements FeatureInstallManager {

  /**
   * Shared with InstallFeatureTask, which logs under the same tag.
   */
  final static String tag = "LocalApk-" + RemoteApkInstallerProxy.class.getSimpleName();

  /**
   * The single stub handed to the remote side for all listeners. Each pushed Intent carries the
   * state bundle under remote_sessionstate, which is turned into an InstallState and sent to every
   * registered listener.
   */
  private InstallStateCallback.Stub installStateCallback = new InstallStateCallback.Stub() {
    @Override
    public void onSessionStateChanged(Intent data) {
      InstallState sessionState = InstallState.makeSessionState(data.getBundleExtra("remote_sessionstate"));
      dispatchInstallState(sessionState);
    }
  };

  /**
   * Package-private so that InstallFeatureTask can reach the binder interface. It is created once
   * in the constructor and used by every operation.
   */
  RemoteApkConnector connector;

  /**
   * Copy-on-write so that dispatch can run while listeners are added or removed. Being a set, it
   * holds each listener once.
   */
  private Set<InstallStateListener> installStateListeners = new CopyOnWriteArraySet<>();

  public RemoteApkInstallerProxy(Context context) {
    Logger.i(tag, "RemoteApkInstallerProxy init");
    connector = new RemoteApkConnector(context, "remote-apk");
  }

  /**
   * Turns the remote answer into an exception carrying its error_code. A null bundle yields code
   * -100, and a bundle without error_code yields 0 because Bundle.getInt defaults to zero.
   */
  private FeatureInstallException buildInstallException(Bundle bundle) {
    if (null == bundle) {
      Logger.e(tag, "Inner error:  bundle from remote apk is null");
      return new FeatureInstallException(-100);
    }

    int errorCode = bundle.getInt("error_code");
    FeatureInstallException featureInstallException = new FeatureInstallException(errorCode);

    return featureInstallException;
  }

  /**
   * Maps each locale to its BCP 47 tag in order, for example Locale("en", "US") to en-US. An empty
   * list gives an empty list.
   */
  private static List<String> toLanguageTags(List<Locale> locales) {
    final List<String> languageTags = new ArrayList<>(locales.size());
    for (Locale locale : locales) {
      languageTags.add(locale.toLanguageTag());
    }
    return languageTags;
  }

  /**
   * Settles an install task from the remote answer. A sessionId of 7 resolves the task with 7. A
   * sessionId of -1 with error_code 10 resolves it with 0 and dispatches a state built from the
   * request's module names and language tags. A sessionId of -1 with any other code, or with a
   * null bundle (code -100), fails it.
   */
  final void onInstallResult(int sessionId, Bundle bundle, FeatureTaskHolder<Integer> featureTaskHolder,
      FeatureInstallRequest featureInstallRequest) {

    // -1 signals a failed install request
    if (-1 == sessionId) {
      FeatureInstallException featureInstallException = buildInstallException(bundle);

      // Code 10 is the already-installed case, so the caller sees success and listeners still
      // receive a final state although no session ran.
      if (featureInstallException.getErrorCode() == 10) {
        Logger.d(tag, "error code:10. feature has already installed. Please do not worry, do nothing.");

        featureTaskHolder.notifyResult(0);

        List<String> list = toLanguageTags(featureInstallRequest.getLanguages());
        Bundle finalSessionState = SessionStateFactory
            .create(featureInstallRequest.getModuleNames(), list);

        InstallState installState = InstallState.makeSessionState(finalSessionState);
        dispatchInstallState(installState);
      } else {
        Logger.d(tag, "proxy:install failed..");
        featureTaskHolder.notifyFailure(featureInstallException);
      }
    } else {
      Logger.d(tag, "proxy:install success..");
      featureTaskHolder.notifyResult(sessionId);
    }
  }

  /**
   * Iterates a snapshot of the set, so listeners added or removed meanwhile do not affect this
   * dispatch.
   */
  private void dispatchInstallState(InstallState installState) {
    for (InstallStateListener installStateListener : installStateListeners) {
      installStateListener.onStateUpdate(installState);
    }
  }

  @Override
  public FeatureTask<Void> abortInstallFeature(final int sessionId) {
    // The task is returned before the runnable runs; only the callback or a RemoteException
    // settles it.
    final FeatureTaskHolder<Void> holder = new FeatureTaskHolder<>();

    connector.doRequest(new Runnable() {

      @Override
      public void run() {
        try {
          connector.getBinderInterface().abortInstallFeature(sessionId,
              new RemoteResultCallback<Void>(holder) {

                @Override
                public void onAbortInstallFeature(int sessionId, Bundle bundle) {
                  super.onAbortInstallFeature(sessionId, bundle);

                  // The abort answer carries no value, so the task resolves with null after the
                  // base callback has seen the bundle.
                  holder.notifyResult(null);
                  Logger.d(tag, "cancel install notifyResult");
                }
            });
            // This logs when the call is issued, not when the answer arrives.
            Logger.d(tag,"cancel install end");
        } catch (RemoteException e) {
          Logger.e(tag, "Execute remote abortInstallFeature error.");
          holder.notifyFailure(new RuntimeException(e));
      }
      }
    });

    return holder.getTask();
  }

  @Override
  public FeatureTask<Void> delayedInstallFeature(final List<String> list) {
    final FeatureTaskHolder<Void> holder = new FeatureTaskHolder<>();

    connector.doRequest(new Runnable() {

      @Override
      public void run() {
        try {
          // Same pattern as abort: the list goes to the remote side as given, and the answer
          // resolves the task with null.
          connector.getBinderInterface().delayedInstallFeature(list,
              new RemoteResultCallback<Void>(holder) {

                @Override
                public void onDelayedInstallFeature(Bundle bundle) {
                  super.onDelayedInstallFeature(bundle);

                  holder.notifyResult(null);
                  Logger.d(tag, "deferred install notifyResult");
                }
            });
          Logger.d(tag,"deferred install end");
        } catch (RemoteException e) {
          Logger.e(tag, "Execute remote delayedInstallFeature error.");
          holder.notifyFailure(new RuntimeException(e));
      }
      }
    });

    return holder.getTask();
  }

  @Override
  public FeatureTask<Void> delayedUninstallFeature(final List<String> list) {
    final FeatureTaskHolder<Void> holder = new FeatureTaskHolder<>();

    connector.doRequest(new Runnable() {

      @Override
      public void run() {

        try {
          // Mirrors delayedInstallFeature for removal; the task resolves with null when the remote
          // answer arrives.
          connector.getBinderInterface().delayedUninstallFeature(list,
              new RemoteResultCallback<Void>(holder) {

                @Override
                public void onDelayedUninstallFeature(Bundle bundle) {
                  super.onDelayedUninstallFeature(bundle);

                  holder.notifyResult(null);
                  Logger.d(tag, "deferred uninstall notifyResult");
                }
              });
          Logger.d(tag,"deferred uninstall end");
        } catch (RemoteException e) {
          Logger.e(tag, "Execute remote delayedUninstallFeature error.");
          holder.notifyFailure(new RuntimeException(e));
       }
      }
    });

    return holder.getTask();
  }

  @Override
  public FeatureTask<List<InstallState>> getAllInstallStates() {
    final FeatureTaskHolder<List<InstallState>> holder = new FeatureTaskHolder<>();
    connector.doRequest(new Runnable() {

      @Override
      public void run() {
        try {

          connector.getBinderInterface().getAllInstallStates(
              new RemoteResultCallback<List<InstallState>>(holder) {

                @Override
                public void onGetAllInstallStates(Bundle bundle) {
                  super.onGetAllInstallStates(bundle);

                  // The answer bundle is expanded into a list of states by
                  // InstallState.makeSessionStatesList.
                  holder.notifyResult(InstallState.makeSessionStatesList(bundle));
                  Logger.d(tag, "get Session States notifyResult");
                }
              });
          Logger.d(tag,"get Session States end");
        } catch (RemoteException e) {
          Logger.e(tag, "Execute remote getAllInstallStates error.");
          holder.notifyFailure(new RuntimeException(e));
        }
      }
    });

    return holder.getTask();
  }

  @Override
  public Set<String> getAllInstalledModules() {
    // Runs the binder call directly on the calling thread rather than through the connector. A
    // RemoteException leaves the set empty instead of failing.
    Set<String> result = new HashSet<>();

    try {
      HashMap<String, Integer> modules =
          (HashMap<String, Integer>) connector.getBinderInterface().getAllInstalledModules();

      // Only the module names are kept; the map's integer values are dropped.
      result.addAll(modules.keySet());

      Logger.d(tag, "getAllInstalledModules:size=" + result.size());
    } catch (RemoteException e) {
      Logger.e(tag, "mRemoteApkConnector getInstallModules failed.");
    }
    return result;
  }

  @Override
  public FeatureTask<InstallState> getInstallState(final int sessionId) {
    final FeatureTaskHolder<InstallState> holder = new FeatureTaskHolder<>();

    connector.doRequest(new Runnable() {

      @Override
      public void run() {

        try {

          connector.getBinderInterface().getInstallState(sessionId, new RemoteResultCallback<InstallState>(holder) {

            @Override
            public void onGetInstallState(int sessionId, Bundle bundle) {
              super.onGetInstallState(sessionId, bundle);

              // The bundle becomes a single InstallState for the requested session.
              holder.notifyResult(InstallState.makeSessionState(bundle));
              Logger.d(tag, "get Session State notifyResult");
            }
          });
          Logger.d(tag,"get Session State end");
        } catch (RemoteException e) {
          Logger.e(tag, "Execute remote getInstallState error.");
          holder.notifyFailure(new RuntimeException(e));
        }
      }
    });

    return holder.getTask();
  }

  @Override
  public FeatureTask<Integer> installFeature(final FeatureInstallRequest featureInstallRequest) {
    final FeatureTaskHolder<Integer> holder = new FeatureTaskHolder<>();
    Logger.d(tag,"installFeature with request");

    // The request work lives in InstallFeatureTask so that its callback can route the answer back
    // through onInstallResult.
    connector.doRequest(new InstallFeatureTask(this, featureInstallRequest, holder));

    return holder.getTask();
  }

  @Override
  public void registerInstallListener(InstallStateListener installStateListener) {
    installStateListeners.add(installStateListener);

    // The binder stub is registered when the set holds exactly one listener after adding, so later
    // listeners share it without further remote calls.
    if (installStateListeners.size() == 1) {
      try {
        connector.getBinderInterface().registerInstallListener(installStateCallback);
        Logger.d(tag,"registerInstallListener ..");
      } catch (RemoteException e) {
        Logger.e(tag, "mRemoteApkConnector registerInstallListener failed.");
      }
    }
  }

  @Override
  public boolean triggerUserConfirm(InstallState state, Activity activity, int requestCode) {
    // Stays false if the binder call throws.
    boolean result = false;
    try {
      result = connector.getBinderInterface()
          .triggerUserConfirm(state, ActivityWrapper.wrap(activity), requestCode);
      Logger.d(tag, "triggerUserConfirm");
    } catch (RemoteException e) {
      Logger.e(tag, "Execute remote triggerUserConfirm error.");
    }
    return result;
  }

  @Override
  public void unregisterInstallListener(InstallStateListener installStateListener) {
    installStateListeners.remove(installStateListener);
    // Once the last listener is removed the stub is unregistered, so the remote side stops pushing
    // states that no listener would receive.
    if (installStateListeners.size() == 0) {
      try {
        Logger.d(tag, "unregisterInstallListener");
        connector.getBinderInterface().unregisterInstallListener(installStateCallback);
      } catch (RemoteException e) {
        Logger.e(tag, "mRemoteApkConnector unregisterInstallListener failed.");
      }
    }

  }

}
