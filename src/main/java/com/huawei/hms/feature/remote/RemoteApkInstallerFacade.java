/*
 * Binder stub loaded by RemoteApkConnector inside the remote class loader; it turns each call into
 * a FeatureInstallManager call. create must run first: it builds the manager from the unwrapped
 * Context, and every other method goes through installManager(), which throws RemoteException
 * while the manager is null. Asynchronous methods attach a complete listener to the returned
 * FeatureTask. That listener answers the IDynamicCoreCallback with a result or with an error
 * Bundle from buildErrorBundle. Exceptions thrown by the callback itself are only logged.
 * Install-state updates reach the one stored InstallStateCallback through the shared
 * installStateListener.
 */
package com.huawei.hms.feature.remote;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import com.huawei.dynamiccore.aidl.IDynamicCoreCallback;
import com.huawei.hms.feature.install.FeatureInstallManager;
import com.huawei.hms.feature.install.FeatureInstallManagerFactory;
import com.huawei.hms.feature.listener.InstallStateListener;
import com.huawei.hms.feature.model.FeatureInstallException;
import com.huawei.hms.feature.model.FeatureInstallRequest;
import com.huawei.hms.feature.model.InstallState;
import com.huawei.hms.feature.tasks.FeatureTask;
import com.huawei.hms.feature.tasks.listener.OnFeatureCompleteListener;
import com.huawei.hms.feature.tasks.listener.OnFeatureFailureListener;
import com.huawei.hms.feature.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jf.InstallStateCallback;
import jf.ObjectWrapper;
import jf.ScheduleVehicleInspectionViewState;

import tf.ObjectWrapperHelper;
import tf.RemoteDataConverter;

public class RemoteApkInstallerFacade extends ScheduleVehicleInspectionViewState.Stub {
    private static final String logTag = "LocalApk-" + RemoteApkInstallerFacade.class.getSimpleName();
    private FeatureInstallManager installManager;
    /**
     * Only one callback is held: a later registerInstallListener replaces it, and
     * installStateListener forwards to whichever is current.
     */
    private InstallStateCallback remoteListener;
    /**
     * The same listener object is handed to the manager by both registerInstallListener and
     * unregisterInstallListener.
     */
    private InstallStateListener installStateListener = new InstallStateListener() {
        @Override
        public void onStateUpdate(InstallState installState) {
            try {
                // Each state is converted with makeRemoteStateUpdateIntent before the remote call;
                // a RemoteException is logged and that update is dropped.
                remoteListener.onStateUpdate(InstallState.makeRemoteStateUpdateIntent(installState));
            } catch (RemoteException e) {
                Logger.e(logTag, "makeRemoteStateUpdateIntent failed.");
            }
        }
    };

    /**
     * FeatureInstallException supplies its own code. RemoteException and RuntimeException get
     * -100. Any other exception, including null, yields an empty Bundle with no error_code key.
     * Example: an IllegalStateException is a RuntimeException, so it gives error_code -100, while
     * an IOException returns an empty Bundle.
     */
    private Bundle buildErrorBundle(Exception exc) {
        Bundle bundle = new Bundle();
        int errorCode = -100;
        if (exc instanceof FeatureInstallException) {
            errorCode = ((FeatureInstallException) exc).getErrorCode();
        } else if (!(exc instanceof RemoteException) && !(exc instanceof RuntimeException)) {
            return bundle;
        }
        bundle.putInt("error_code", errorCode);
        return bundle;
    }

    /**
     * The manager set by create. When create failed there is none, and a RemoteException is thrown
     * instead of a NullPointerException.
     */
    private FeatureInstallManager installManager() throws RemoteException {
        if (installManager == null) {
            throw new RemoteException("Feature install manager was not created.");
        }
        return installManager;
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void abortInstallFeature(final int sessionId, final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException
    {
        // Replies with the same sessionId on success and failure; an empty Bundle signals success
        // and an error Bundle signals failure.
        installManager().abortInstallFeature(sessionId).addOnListener(new OnFeatureCompleteListener<Void>() {
            @Override
            public void onComplete(FeatureTask<Void> featureTask) {
                try {
                    if (featureTask.isSuccessful()) {
                        iDynamicCoreCallback.onAbortInstallFeature(sessionId, new Bundle());
                        return;
                    }
                    iDynamicCoreCallback.onAbortInstallFeature(sessionId, buildErrorBundle(featureTask.getException()));
                    Logger.e(logTag, "mInstallManager abortInstallFeature error.");
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager abortInstallFeature exception....no callback");
                }
            }
        });
    }

    /**
     * Calling create again builds a new manager and replaces the one held in the field.
     */
    @Override // jf.ScheduleVehicleInspectionViewState
    public void create(ObjectWrapper objectWrapper) {
        Logger.d(logTag, "RemoteApkInstallerFacade create");
        try {
            // If this fails, installManager stays null and every other method throws
            // RemoteException, which callers answer as a failed request.
            installManager = FeatureInstallManagerFactory.create((Context) ObjectWrapperHelper.unwrap(objectWrapper));
        } catch (Exception e) {
            Logger.w(logTag, "Create feature install impl strategy failed.");
        }
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void delayedInstallFeature(List<String> list, final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException {
        // Success answers with an empty Bundle and failure with buildErrorBundle's result;
        // delayedUninstallFeature below follows the same pattern.
        installManager().delayedInstallFeature(list).addOnListener(new OnFeatureCompleteListener<Void>() {
            @Override
            public void onComplete(FeatureTask<Void> featureTask) {
                try {
                    if (featureTask.isSuccessful()) {
                        iDynamicCoreCallback.onDelayedInstallFeature(new Bundle());
                        return;
                    }
                    // The error is logged after the callback, so the log line is skipped when the
                    // callback throws.
                    iDynamicCoreCallback.onDelayedInstallFeature(buildErrorBundle(featureTask.getException()));
                    Logger.e(logTag, "mInstallManager delayedInstallFeature error.");
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager delayedInstallFeature exception....no callback.");
                }
            }
        });
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void delayedUninstallFeature(List<String> list, final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException {
        installManager().delayedUninstallFeature(list).addOnListener(new OnFeatureCompleteListener<Void>() {
            @Override
            public void onComplete(FeatureTask<Void> featureTask) {
                try {
                    if (featureTask.isSuccessful()) {
                        iDynamicCoreCallback.onDelayedUninstallFeature(new Bundle());
                        return;
                    }
                    iDynamicCoreCallback.onDelayedUninstallFeature(buildErrorBundle(featureTask.getException()));
                    Logger.e(logTag, "mInstallManager delayedUninstallFeature error.");
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager delayedUninstallFeature exception....no callback.");
                }
            }
        });
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void getAllInstallStates(final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException {
        FeatureTask<List<InstallState>> featureTask = installManager().getAllInstallStates();
        // As in the other methods, a failed task is answered with an error bundle.
        featureTask.addOnListener(new OnFeatureCompleteListener<List<InstallState>>() {
            @Override
            public void onComplete(FeatureTask<List<InstallState>> featureTask1) {
                try {
                    // Failure is checked first, so getResult is read only from a successful task;
                    // RemoteDataConverter.convertInstallStates then converts its list.
                    if (!featureTask1.isSuccessful()) {
                        iDynamicCoreCallback.onGetAllInstallStates(buildErrorBundle(featureTask1.getException()));
                        return;
                    }
                    iDynamicCoreCallback.onGetAllInstallStates(RemoteDataConverter.convertInstallStates(featureTask1.getResult()));
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager getAllInstallStates exception....no callback.");
                }
            }
        });
        // This only logs; the complete listener above sends the error reply.
        featureTask.addOnListener(new OnFeatureFailureListener<List<InstallState>>() {
            @Override
            public void onFailure(Exception featureTask1) {
                Logger.e(logTag, "mInstallManager getAllInstallStates error.");
            }
        });
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public Map getAllInstalledModules() throws RemoteException {
        // Builds a Map from the Set with each name as both key and value: {a, b} becomes {a=a,
        // b=b}, and an empty set gives an empty map.
        Set<String> allInstalledModules = installManager().getAllInstalledModules();
        HashMap hashMap = new HashMap();
        for (String s : allInstalledModules) {
            hashMap.put(s, s);
        }
        return hashMap;
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void getInstallState(final int i, final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException {
        // On success the requested id i is echoed with the converted state; on failure the reply
        // carries -1 instead of i, along with the error Bundle.
        installManager().getInstallState(i).addOnListener(new OnFeatureCompleteListener<InstallState>() {
            @Override
            public void onComplete(FeatureTask<InstallState> featureTask) {
                try {
                    if (featureTask.isSuccessful()) {
                        iDynamicCoreCallback.onGetInstallState(i, RemoteDataConverter.convertInstallState(featureTask.getResult()));
                        return;
                    }
                    iDynamicCoreCallback.onGetInstallState(-1, buildErrorBundle(featureTask.getException()));
                    Logger.e(logTag, "mInstallManager getInstallState error.");
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager getInstallState exception....no callback.");
                }
            }
        });
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void installFeature(Bundle bundle, final IDynamicCoreCallback iDynamicCoreCallback) throws RemoteException {
        // Module names read from the Bundle by RemoteDataConverter.getModuleNames are added to one
        // request in the order returned. The request is built before installManager() checks that
        // create succeeded.
        FeatureInstallRequest.Builder newBuilder = FeatureInstallRequest.newBuilder();
        for (String str : RemoteDataConverter.getModuleNames(bundle)) {
            newBuilder.addModule(str);
        }
        installManager().installFeature(newBuilder.build()).addOnListener(new OnFeatureCompleteListener<Integer>() {
            @Override
            public void onComplete(FeatureTask<Integer> featureTask) {
                try {
                    if (featureTask.isSuccessful()) {
                        Logger.d(logTag, "proxy:install success..");
                        // The task's Integer result goes back as the first argument; a failed task
                        // sends -1 there with the error Bundle.
                        iDynamicCoreCallback.onInstallFeature(featureTask.getResult().intValue(), new Bundle());
                        return;
                    }
                    Logger.d(logTag, "proxy:install failed..");
                    iDynamicCoreCallback.onInstallFeature(-1, buildErrorBundle(featureTask.getException()));
                } catch (RemoteException e) {
                    Logger.e(logTag, "mInstallManager installFeature failed.");
                }
            }
        });
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void registerInstallListener(InstallStateCallback installStateCallback) throws RemoteException {
        // The callback is stored before the manager check, so it stays set even when
        // installManager() throws.
        this.remoteListener = installStateCallback;
        installManager().registerInstallListener(this.installStateListener);
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public boolean triggerUserConfirm(InstallState installState, ObjectWrapper objectWrapper, int i) throws RemoteException {
        // A null unwrapped object returns false before the manager is checked, so a missing
        // activity gives false rather than RemoteException even when create failed.
        if (ObjectWrapperHelper.unwrap(objectWrapper) != null) {
            try {
                // The unwrapped object must be an Activity; SendIntentException turns into false,
                // while other exceptions reach the caller.
                return installManager().triggerUserConfirm(installState, (Activity) ObjectWrapperHelper.unwrap(objectWrapper), i);
            } catch (IntentSender.SendIntentException e) {
                Logger.e(logTag, "mInstallManager delayedUninstallFeature exception....no callback.");
                return false;
            }
        } else {
            Logger.e(logTag, "Null activity.");
            return false;
        }
    }

    @Override // jf.ScheduleVehicleInspectionViewState
    public void unregisterInstallListener(InstallStateCallback installStateCallback) throws RemoteException {
        // Clears the callback whatever argument is passed, then removes the shared listener; the
        // field is cleared even if installManager() throws.
        this.remoteListener = null;
        installManager().unregisterInstallListener(this.installStateListener);
    }
}
