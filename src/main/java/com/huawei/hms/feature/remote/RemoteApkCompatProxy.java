/*
 * Loads RemoteApkCompatFacade by name through the remote class loader from RemoteFeatureManager
 * and turns it into an AddAssociatedUserViewState with FieldsVisibleState.asInterface. It then
 * calls that object's install with the wrapped Context. The interface is cached in a static field,
 * so after one successful load, later calls skip class loading and go straight to install.
 */
package com.huawei.hms.feature.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.huawei.hms.feature.utils.Logger;

import jf.AddAssociatedUserViewState;

import tf.ObjectWrapperHelper;

public class RemoteApkCompatProxy {
    private static final String logTag = RemoteApkCompatProxy.class.getSimpleName();

    private static AddAssociatedUserViewState remoteDynamicCompat;

    public static boolean install(Context context) {
        if (remoteDynamicCompat == null) {
            // A null loader or a failed load returns false and leaves the field null, so the next
            // call tries again.
            ClassLoader classLoader = RemoteFeatureManager.getInstance(context).remoteClassLoader();
            if (classLoader != null) {
                try {
                    remoteDynamicCompat = AddAssociatedUserViewState.FieldsVisibleState.asInterface((IBinder)
                            classLoader.loadClass("com.huawei.hms.feature.remote.RemoteApkCompatFacade")
                                    .newInstance());
                } catch (Exception e)
                {
                    Logger.w(logTag, "Get mRemoteDynamicCompat failed.");
                    return false;
                }
            } else {
                Logger.w(logTag, "The remoteClassLoader is null.");
                return false;
            }
        }
        if (remoteDynamicCompat != null) {
            // true means install returned without RemoteException; other exceptions from install
            // are not caught here.
            try {
                remoteDynamicCompat.install(ObjectWrapperHelper.wrap(context));
                Logger.i(logTag, "mRemoteDynamicCompat install success.");
                return true;
            } catch (RemoteException e)
            {
                Logger.w(logTag, "mRemoteDynamicCompat install failed.");
            }
        }
        return false;
    }
}
