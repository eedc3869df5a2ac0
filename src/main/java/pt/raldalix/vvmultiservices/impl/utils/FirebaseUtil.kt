/*
 * Reads Firebase Remote Config values, exposes the Storage instance and its root reference text,
 * and fetches the messaging token. The token is available through a callback (requestToken) or as
 * a Single (getToken), which wraps that callback.
 */
package pt.raldalix.vvmultiservices.impl.utils

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import pg.Single
import q9.Task

object FirebaseUtil {

	val referenceUrl = FirebaseStorage.getInstance().reference.toString()
	val storage = FirebaseStorage.getInstance()

	fun hasRemoteConfigKey(key: String) = FirebaseRemoteConfig.getInstance().getBoolean(key)

	/**
	 * Throws NumberFormatException when the remote value is not a plain integer.
	 */
	fun getRemoteConfigInt(key: String) = FirebaseRemoteConfig.getInstance().getString(key).toInt()

	// Remote values carry escaped line breaks; turn them into real ones
	fun getRemoteConfigString(key: String) = FirebaseRemoteConfig.getInstance().getString(key).let {
		it.replace("\\n", "\n")
	}

	/**
	 * The task's result becomes the emitted token, and a failed task's exception becomes the
	 * Single's error.
	 */
	fun getToken() = Single.create<String> {
		requestToken { task ->
			if (task.isSuccessful) {
				it.onSuccess(task.result)
			} else {
				it.onError(task.exception!!)
			}
		}
	}

	fun requestToken(callback: (Task<String>) -> Unit) {
		FirebaseMessaging.getInstance().token.addOnCompleteListener(callback)
	}
}
