/*
 * A serializable account response in which name, email, account type and the contract and modality
 * totals are required, while tin, phone, the selected modality and contract ids, the primary
 * profile, secondary profiles and service adhesions may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import java.io.Serializable

data class AccountModel(
    val name: String,
    val email: String,
    val tin: String?,
    val phoneNumber: String?,
    val accountType: AccountType,
    val totalContracts: Int,
    val totalModalities: Int,
    val modalityId: String?,
    val contractId: Long?,
    val primaryProfile: PrimaryProfileModel?,
    val secondaryProfile: List<SecondaryProfileModel>?,
    val serviceAdhesion: List<ServiceAdhesionModel>?
) : Serializable
