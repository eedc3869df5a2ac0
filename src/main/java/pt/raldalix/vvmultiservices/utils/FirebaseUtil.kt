/*
 * Wraps Firebase Remote Config lookups, the storage instance and Firebase Cloud Messaging token
 * retrieval in one singleton. A token request goes from getTokenSingle through requestToken into
 * getToken. The completion listener then hands back the finished task, so the Single succeeds or
 * fails once the messaging task completes.
 */
package pt.raldalix.vvmultiservices.utils

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

object FirebaseUtil {
    val storageRootUrl = FirebaseStorage.getInstance().reference.toString()
    val storage = FirebaseStorage.getInstance()

    fun getBoolean(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }

    fun getInt(key: String): Int {
        // The value is read as a string and then parsed, so a value that is not a plain integer
        // makes toInt throw NumberFormatException.
        return FirebaseRemoteConfig.getInstance().getString(key).toInt()
    }

    fun getString2(key: String): String {
        // Turns each literal backslash-n pair in the config value into a real newline, so "a\\nb"
        // becomes two lines.
        return FirebaseRemoteConfig.getInstance().getString(key).replace("\\n","\n")
    }

    fun getTokenSingle(): Single<String> {
        return Single.create {
            requestToken(it)
        }
    }

    /**
     * Get the Firebase Cloud Messaging token.
     *
     * @param [callback] Callback to invoke when the token is available or failed to retrieve. Task will be successful if
     * the call was performed successfully.
     */
    fun getToken(callback: (Task<String>) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(invokeCallback(callback))
    }

    /**
     * Success emits the task's token and failure passes the task's exception to the Single as its
     * error.
     */
    private fun requestToken(singleEmitter: SingleEmitter<String>) {
        getToken { task ->
            if (task.isSuccessful) {
                singleEmitter.onSuccess(task.result)
            } else {
                singleEmitter.onError(task.exception!!)
            }
        }
    }

    private fun invokeCallback(callback: (Task<String>) -> Unit) = { task: Task<String> ->
        callback(task)
    }
}
