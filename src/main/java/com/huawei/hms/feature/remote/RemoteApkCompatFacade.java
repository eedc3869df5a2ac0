/*
 * Binder-side object that RemoteApkCompatProxy loads by class name from the remote class loader.
 * Its install unwraps the ObjectWrapper to a Context and passes it to FeatureCompat.install,
 * logging any Exception instead of passing it back to the caller.
 */
package com.huawei.hms.feature.remote;

import android.content.Context;

import com.huawei.hms.feature.dynamicinstall.FeatureCompat;
import com.huawei.hms.feature.utils.Logger;

import jf.AddAssociatedUserViewState;
import jf.ObjectWrapper;

import tf.ObjectWrapperHelper;

public class RemoteApkCompatFacade extends AddAssociatedUserViewState.FieldsVisibleState {
    private static final String logTag = RemoteApkCompatFacade.class.getSimpleName();

    @Override // jf.AddAssociatedUserViewState
    public void install(ObjectWrapper context) {
        Logger.d("LocalApk-FeatureCompat", "RemoteApkCompatFacade install");
        try {
            FeatureCompat.install((Context) ObjectWrapperHelper.unwrap(context));
        } catch (Exception e) {
            Logger.e(logTag, "RemoteApkCompatFacade install failed.");
        }
    }
}
