/*
 * Defines the common voucher fields, a viewType tag and context-based label and description text
 * that each subclass must supply.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.models

import android.content.Context
import android.os.Parcelable
import java.util.Date

abstract class VoucherUI(
    open val id: String,
    open val imageURL: String?,
    open val title: String,
    open val expirationDate: Date?,
    open val conditions: String
) : Parcelable {

    enum class ViewType {
        PROGRAM,
        PARTNER
    }

    abstract val viewType: ViewType

    abstract fun getLabel(context: Context): String

    abstract fun getDescription(context: Context): String

    /**
     * Null unless a subclass overrides it.
     */
    open val badgeCount: Int?
        get() = null
}
