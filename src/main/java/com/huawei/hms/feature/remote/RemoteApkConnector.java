/*
 * Loads RemoteApkInstallerFacade by name from the remote class loader, calls its create with the
 * wrapped Context and hands out the resulting interface through getBinderInterface. doRequest
 * posts a Runnable to a Handler on a HandlerThread named by the constructor's string. Handlers
 * live in a static map keyed by that name, so connectors with the same name share one thread. That
 * thread is started on first use.
 */
package com.huawei.hms.feature.remote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.huawei.hms.feature.utils.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jf.ScheduleVehicleInspectionViewState;

import tf.ObjectWrapperHelper;

public class RemoteApkConnector {
    private static final String logTag = RemoteApkConnector.class.getSimpleName();
    /**
     * Stays null when the loader is null or the load or cast fails; if create throws, the field is
     * already set and getBinderInterface still returns it.
     */
    private ScheduleVehicleInspectionViewState remoteInstaller;
    private String threadName;
    private static final Map<String, Handler> handlersByName = Collections.synchronizedMap(new HashMap<String, Handler>());

    public RemoteApkConnector(Context context, String str) {
        this.threadName = str;
        ClassLoader loader = RemoteFeatureManager.getInstance(context).remoteClassLoader();
        if (loader != null) {
            try {
                this.remoteInstaller = ScheduleVehicleInspectionViewState.Stub.asInterface((IBinder)
                        loader.loadClass("com.huawei.hms.feature.remote.RemoteApkInstallerFacade")
                                .newInstance());
                this.remoteInstaller.create(ObjectWrapperHelper.wrap(context));
                return;
            } catch (Exception e) {
                Logger.w(logTag, "Get mRemoteDynamicInstall failed.");
                return;
            }
        }
        Logger.w(logTag, "The remoteClassLoader is null.");
    }

    private Handler getHandler() {
        // Check and insert run under the map's lock, so two connectors with one name cannot start
        // two threads. The read below is outside the lock, but no code here removes entries.
        synchronized (handlersByName) {
            if (!handlersByName.containsKey(threadName)) {
                HandlerThread handlerThread = new HandlerThread(threadName, 10);
                handlerThread.start();
                handlersByName.put(threadName, new Handler(handlerThread.getLooper()));
            }
        }
        return handlersByName.get(threadName);
    }

    public final void doRequest(Runnable runnable) {
        getHandler().post(runnable);
    }

    public ScheduleVehicleInspectionViewState getBinderInterface() {
        return remoteInstaller;
    }
}
