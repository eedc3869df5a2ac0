/*
 * Function object that hands each throwable it receives to FirebaseCrashlytics.recordException;
 * the o_2 recordExceptionOnFirebase extension passes it to C.
 */
package pt.raldalix.vvmultiservices.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object RecordExceptionOnObservableError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)
}
