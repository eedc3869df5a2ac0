package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.isAnyLocked
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.getBack

/**
 * Stateless screen body: every value comes from the caller and every user action goes out through
 * a callback. Both the profile and services sections treat any locked primary service as a locked
 * state, alongside isAccountLocked.
 */
@Composable
internal fun DigitalServicesContent(
    accountSummary: AccountSummaryModel?,
    additiveStatus: AdditiveStatus,
    contractNumber: Long?,
    hasSecondaryProfiles: Boolean,
    isAccountLocked: Boolean,
    isScreenLoading: Boolean,
    serviceAdhesion: List<ServiceAdhesionModel>,
    primaryDigitalServices: List<PrimaryDigitalServiceUiModel>,
    profileAlias: String,
    allowEditContract: Boolean,
    canEdit: Boolean,
    isEditing: Boolean,
    isUpdating: Boolean,
    aliasValidator: Validator,
    onServiceToggle: (type: String, serviceStatusId: Int, newValue: Boolean) -> Unit,
    onNavigateToServiceActivation: (serviceType: Int) -> Unit,
    onNavigateToWebView: (title: String, endpoint: String) -> Unit,
    onEditClick: (canEdit: Boolean) -> Unit,
    onEditConfirmClick: (alias: String) -> Unit,
    onAliasChange: (alias: String) -> Unit,
    onNavigateToMovements: () -> Unit,
    onPaymentMethodClick: (contactForm: String) -> Unit,
    onContractClick: (id: Long) -> Unit,
    onNavigateToMessageCenter: () -> Unit,
    onBackClick: () -> Unit
) {
    // These strings are read here, in composable scope, because the click lambdas below run
    // outside composition and cannot call stringResource themselves.
    val changeModalityTitle = stringResource(R.string.digital_services_change_modality_label)
    val changeModalityEndpoint = stringResource(R.string.modality_update_endpoint)
    val joinTitle = stringResource(R.string.digital_services_join_label)
    val joinEndpoint = stringResource(R.string.modality_adhesion_endpoint)
    val joinTransportsEndpoint = stringResource(R.string.join_mobility_modality_endpoint)

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Scaffold(
            topBar = {
                TopNavigationBar(
                    Modifier.greenLightBackground(),
                    stringResource(R.string.account_digital_services_label),
                    TopNavigationBarTheme.getBack(),
                    onBackClick
                )
            }
        ) { paddingValues ->
            if (isScreenLoading) {
                // Loading replaces the whole body, and the scaffold padding is not applied to it.
                ScreenLoadingContent()
            } else {
                // The scroll state lives inside this branch, so returning from the loading state
                // recreates it and scrolls back to the top.
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Edit toggles by sending the inverse of the current isEditing value.
                    ProfileSection(
                        isAccountLocked = isAccountLocked,
                        isAnyServiceLocked = primaryDigitalServices.isAnyLocked(),
                        canEdit = canEdit,
                        isEditing = isEditing,
                        profileAlias = profileAlias,
                        email = accountSummary?.email,
                        hasSecondaryProfiles = hasSecondaryProfiles,
                        validator = aliasValidator,
                        onEditClick = { onEditClick(!isEditing) },
                        onEditConfirmClick = { newAlias ->
                            // A blank alias keeps the current one
                            onEditConfirmClick(newAlias.ifBlank { profileAlias })
                        },
                        onAliasChange = onAliasChange,
                        onNavigateToMessageCenter = onNavigateToMessageCenter
                    )

                    ServicesSection(
                        isAccountLocked = isAccountLocked,
                        isAnyServiceLocked = primaryDigitalServices.isAnyLocked(),
                        additiveStatus = additiveStatus,
                        services = primaryDigitalServices,
                        serviceAdhesions = serviceAdhesion,
                        onServiceToggle = onServiceToggle,
                        onNavigateToServiceActivation = onNavigateToServiceActivation,
                        onInteractionBlocked = {},
                        onNavigateToJoinServiceModality = { serviceType ->
                            when (serviceType) {
                                // Transports adhesion opens its own endpoint. Every other service
                                // type shares the generic adhesion endpoint under the same title.
                                DigitalServiceType.TRANSPORTS.id -> {
                                    onNavigateToWebView(
                                        joinTitle,
                                        joinTransportsEndpoint
                                    )
                                }
                                else -> {
                                    onNavigateToWebView(
                                        joinTitle,
                                        joinEndpoint
                                    )
                                }
                            }
                        },
                        onNavigateToChangeModality = {
                            onNavigateToWebView(
                                changeModalityTitle,
                                changeModalityEndpoint
                            )
                        },
                        onPaymentMethodClick = onPaymentMethodClick
                    )

                    // The contract section is omitted without a contract number; the null check
                    // also smart-casts it to Long for contractId.
                    if (contractNumber != null) {
                        // Contract editing needs the edit permission and an unlocked account, so a
                        // locked account always shows the contract read-only.
                        ContractSection(
                            contractId = contractNumber,
                            allowEdit = allowEditContract && !isAccountLocked,
                            onContractClick = { contractId -> onContractClick(contractId) },
                            onNavigateToMovements = onNavigateToMovements
                        )
                    }
                }

                // The update overlay is emitted after the column so it sits over content that
                // stays composed underneath while an update runs.
                if (isUpdating) {
                    ScreenUpdateContent()
                }
            }
        }
    }
}
