/*
 * Holds an optional package name and URLs; @Parcelize generates the Parcelable code.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletPasses(
    val packageName: String? = null,
    val playStoreURL: String? = null,
    val intentURL: String? = null
) : Parcelable
