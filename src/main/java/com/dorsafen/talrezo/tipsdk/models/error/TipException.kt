/*
 * Carries TipCardError's fields in throwable form. create copies each field, and the description
 * becomes the exception message.
 */
package com.dorsafen.talrezo.tipsdk.models.error

class TipException(
    override val message: String?,
    val errorCode: TipTopSdkErrorCode,
    val warnings: List<String>? = null,
    val retry: Boolean = false
) : Throwable(message) {
    companion object {
        fun create(tipCardError: TipCardError): TipException = TipException(
            message = tipCardError.description,
            errorCode = tipCardError.errorCode,
            warnings = tipCardError.warnings,
            retry = tipCardError.retry
        )
    }
}
