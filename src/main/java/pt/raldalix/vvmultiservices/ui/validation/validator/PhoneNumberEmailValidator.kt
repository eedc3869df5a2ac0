/*
 * Checks a string as a phone number, an email or both, and reports the result as a Completable
 * that completes or errors. A first check runs with the field marked not required. If it fails, a
 * second check runs on the same input and flags. The error that comes out of that is narrowed to
 * one of two exception types.
 */
package pt.raldalix.vvmultiservices.ui.validation.validator

import validationchecks.PhoneNumberEmailCheck
import validationchecks.ValidationErrorCheck
import android.content.Context
import rx.Completable
import pt.raldalix.vvmultiservices.ui.validation.exception.InvalidPhoneNumberEmailException
import pt.raldalix.vvmultiservices.ui.validation.exception.RequiredFieldException

class PhoneNumberEmailValidator(
    private val context: Context,
    private val input: String,
    private val checkPhone: Boolean,
    private val checkEmail: Boolean
) {

    /**
     * Completes if the first check passes, or if the second check passes after the first failed.
     * The first check's own error is never seen by the subscriber.
     */
    fun validate(): Completable {
        return PhoneNumberEmailCheck(
            context,
            input,
            isRequired = false,
            isPhoneNumber = checkPhone,
            isEmail = checkEmail
        ).toCompletable()
            // On failure, run the second check; any error but a missing value is reported as invalid input
            .onErrorResumeNext {
                ValidationErrorCheck(
                    context,
                    input,
                    checkPhone,
                    checkEmail
                ).toCompletable()
            }
            .onErrorResumeNext { e ->
                Completable.error(
                    if (e is RequiredFieldException) {
                        // Kept as is, so a missing value still reaches the subscriber as a
                        // RequiredFieldException.
                        e
                    } else {
                        // Every other error, including one from either check, is swapped for a new
                        // exception built from the context, and its original type and message are
                        // dropped.
                        InvalidPhoneNumberEmailException(context)
                    }
                )
            }
    }
}
