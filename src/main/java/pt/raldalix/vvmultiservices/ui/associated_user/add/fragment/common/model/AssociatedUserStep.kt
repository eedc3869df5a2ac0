/*
 * Parcelable argument handed from the first step to the second: the user being added plus the
 * singleContract and singlePaymentReference flags.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.add.fragment.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser

@Parcelize
data class AssociatedUserStep(
    val associatedUser: AssociatedUser,
    val singleContract: Boolean,
    val singlePaymentReference: Boolean
) : Parcelable
