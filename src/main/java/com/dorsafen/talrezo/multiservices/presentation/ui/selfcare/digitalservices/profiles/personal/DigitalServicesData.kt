/*
 * Bundles the primary profile, account summaries, service types, payment methods and contracts
 * into one immutable value, so they can be passed along together.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

/**
 * profile is the only nullable field, so code reading this value must handle a missing primary
 * profile; the three lists can still be empty.
 */
internal data class DigitalServicesData(
    val profile: PrimaryProfileModel?,
    val accountSummary: AccountSummaryModel,
    val accountProfilesSummary: AccountProfilesSummaryModel,
    val serviceTypes: List<ServiceTypeModel>,
    val paymentMethods: List<PaymentMethodModel>,
    val contracts: List<ContractModel>
)
