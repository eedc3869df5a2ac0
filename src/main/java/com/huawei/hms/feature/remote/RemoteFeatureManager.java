/*
 * Finds a remote feature APK by asking a content provider owned by a system app for the APK's path
 * and version, then builds a class loader over it. The singleton runs this lookup once, in
 * getInstance, with the first context; later calls reuse the result and ignore their context. The
 * query runs on a one-thread executor and is awaited for at most 50 ms. isRemoteExist,
 * isRemoteVersionHigher and remoteClassLoader all read the loader set by that lookup, which stays
 * null when any step fails.
 */
package com.huawei.hms.feature.remote;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.feature.utils.Logger;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tf.RemoteDexClassLoader;

import wf.NativeLibraryResolver;
import wf.PathUtils;

public class RemoteFeatureManager {
	
	private static final String tag = "RemoteFeatureManager";

	private static RemoteFeatureManager instance;

	private ClassLoader loader;

	/**
	 * Static, and set from the bundle before the path is checked, so it can hold a value even when
	 * no loader was built.
	 */
	private static int moduleVersion;

	/**
	 * One worker with an unbounded queue. Its 10-second keep-alive applies to the core thread
	 * because allowCoreThreadTimeOut is enabled before each submit, so an idle worker ends.
	 */
	private static ThreadPoolExecutor queryExecutor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
			new LinkedBlockingQueue());

	private RemoteFeatureManager() {
	}

	private void loadRemoteApk(final Context context) {

		if (context == null) {
			Logger.w(tag, "context is null.");
			return;
		}

		try {
			Bundle bundle = queryRemoteVersionByProvider(context, "huawei_module_dynamicfeature");
			
			if (bundle == null) {
				Logger.w(tag, "Get moduleBundle null.");
				return;
			}
			moduleVersion = bundle.getInt("module_version");
			String remoteApkPath = bundle.getString("module_path");
			Logger.i(tag, "remoteApk version:" + moduleVersion);
			if (remoteApkPath == null) {
				Logger.w(tag, "remoteApkPath is null.");
				return;
			}
			Logger.i(tag, "remoteApk:" + PathUtils.tail(remoteApkPath, "/", 2));

			// The loader is built only when the file exists; otherwise it stays null and the
			// remote is treated as absent. Native libraries come from NativeLibraryResolver for
			// the bundle's armeabiType, and the parent is the system class loader.
			File file = new File(remoteApkPath);
			if (file.exists()) {
				loader = new RemoteDexClassLoader(remoteApkPath, NativeLibraryResolver
						.resolve(context, remoteApkPath, bundle.getInt("armeabiType")),
						ClassLoader.getSystemClassLoader());
			}

		} catch (Exception e) {
			// Any exception during lookup is only logged, and the manager stays usable with a null
			// loader.
			Logger.w(tag, "Query remote dynamic apk error.");
		}
	}

	private static int getHostVersion() {
		// Both literals are equal, so this always yields 10018300, the value isRemoteVersionHigher
		// compares against.
		return TextUtils.equals("huawei_module_dynamicfeature", "huawei_module_dynamicfeature") ? 10018300 : 0;
	}

	/**
	 * Retrieves a single instance of RemoteFeatureManager
	 *
	 * @param context The application context
	 * @return instance The single instance of RemoteFeatureManager
	 */
	public static synchronized RemoteFeatureManager getInstance(Context context) {
		if (instance == null) {
			instance = new RemoteFeatureManager();
			instance.loadRemoteApk(context);
		}
		return instance;
	}

	/**
	 * Waits at most 50 ms for the provider's answer and returns null on timeout or error, or when
	 * the provider is not a system app. A timed-out query is not cancelled and keeps running on the
	 * worker thread.
	 */
	public static Bundle queryRemoteVersionByProvider(final Context context, final String moduleName) {
		Callable<Bundle> task = new Callable<Bundle>() {
				public Bundle call() {
					try {
						ContentResolver contentResolver = context.getContentResolver();
						if (contentResolver == null) {
							Logger.e(tag, "Query remote module failed: null contentResolver.");
							return null;
						}
						// The path it answers is loaded as code, so only a system app may own the authority.
						ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider("com.huawei.hms", 0);
						if (providerInfo == null || (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
							Logger.e(tag, "Query remote module failed: provider is not a system app.");
							return null;
						}
						Bundle bundle = contentResolver.call(Uri.parse("content://com.huawei.hms"),
								moduleName, null, null);
						if (bundle == null) {
							Logger.e(tag, "Failed to get bundle info: null.");
							return null;
						}
						// bundle holds errcode, module_version, module_path, loader_version, loader_path
						int errorCode = bundle.getInt("errcode");
						Logger.d(tag,
								"bundle info: " + "errorCode:" + errorCode + ", moduleName:" + moduleName
										+ ", moduleVersion:" + bundle.getInt("module_version") + ", modulePath:"
										+ PathUtils.tail(bundle.getString("module_path"), "/", 2) + ", loader_version:"
										+ bundle.getInt("loader_version") + ", loaderPath:"
										+ PathUtils.tail(bundle.getString("loader_path"), "/", 2));
						// Any nonzero errcode makes the whole answer unusable, so null is returned
						// even if a path is present.
						if (errorCode != 0) {
							Logger.w(tag, "Query module info error for " + moduleName + ", errcode:" + errorCode);
							return null;
						}
						Logger.i(tag, "Query remote module:" + moduleName + " success.");
						return bundle;
					} catch (Exception e) {
						Logger.w(tag, "Query remote module:" + moduleName + " failed.");
						return null;
					}
				}
			};

		Logger.i(tag, "begin to query for remote module:" + moduleName + " asynchronously .");
		queryExecutor.allowCoreThreadTimeOut(true);
		// With a single thread, a query still running from an earlier timed-out call holds the
		// worker. This submission then waits in the queue, and its 50 ms can run out before it
		// starts.
		Future<Bundle> future = queryExecutor.submit(task);
		Bundle bundle;
		try {
			bundle = future.get(50, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			Logger.w(tag, "Query remote module:" + moduleName + " timed out.");
			bundle = null;
		}

		return bundle;
	}

	public boolean isRemoteExist() {
		if (loader != null) {
			return true;
		}
		return false;
	}

	public boolean isRemoteVersionHigher(Context context) {
		if (loader == null || context == null) {
			Logger.w(tag, "The remote dynamic feature doesn't exist.");
			return false;
		}
		// For example, a module version of 10018400 is higher than the host's 10018300 and gives
		// true, while equal versions give false.
		return moduleVersion > getHostVersion();
	}

	public ClassLoader remoteClassLoader() {
		return this.loader;
	}

}
