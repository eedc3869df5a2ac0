package pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Accident statement signature
 * @param driverName Name of driver
 * @param driverListOrder driver list order
 * @param validSignature if signature is valid
 * @param driverPhone driver's phone number
 */
@Parcelize
data class AccidentStatementSignature(
    val driverName: String,
    val driverListOrder: Int,
    val validSignature: Boolean,
    val driverPhone: String
) : Parcelable
