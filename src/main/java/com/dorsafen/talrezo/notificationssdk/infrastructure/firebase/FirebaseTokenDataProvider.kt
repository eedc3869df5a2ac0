/*
 * Wraps Firebase Messaging token calls as cold flows, so each collection starts the call again.
 * Each flow bridges a Firebase Task to a coroutine through the private await extension. getToken
 * turns any failure into a single null emission. deleteToken passes failures on to the collector.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.Lazy
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class FirebaseTokenDataProvider @Inject constructor(
    private val firebaseMessaging: Lazy<FirebaseMessaging>
) {

    // Emits null when the token cannot be retrieved.
    fun getToken(): Flow<String?> {
        return flow {
            emit(
                try {
                    // Dagger's Lazy creates FirebaseMessaging on the first collection rather than
                    // at injection.
                    firebaseMessaging.get().token.await()
                } catch (t: Throwable) {
                    Timber.tag("FirebaseTokenDataProvider").w("getInstanceId failed: ${t.message}")
                    null
                }
            )
        }
    }

    fun deleteToken(): Flow<Unit> {
        return flow {
            // Emits no value. Normal completion of the flow signals deletion, and a failed task
            // throws to the collector.
            firebaseMessaging.get().deleteToken().await()
        }
    }

    private suspend fun <T> Task<T>.await(): T {
        return suspendCoroutine { cont ->
            addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    cont.resume(task.result)
                } else {
                    // A failed task that reports no exception still resumes with an error, so the
                    // coroutine does not stay suspended on that path.
                    cont.resumeWithException(
                        task.exception ?: RuntimeException("Unknown task exception")
                    )
                }
            }
        }
    }
}
