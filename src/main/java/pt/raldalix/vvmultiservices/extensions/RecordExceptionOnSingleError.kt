/*
 * Function object that hands each throwable it receives to FirebaseCrashlytics.recordException;
 * the v_2 recordExceptionOnFirebase extension passes it to g.
 */
package pt.raldalix.vvmultiservices.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal object RecordExceptionOnSingleError : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = FirebaseCrashlytics.getInstance().recordException(throwable)
}
