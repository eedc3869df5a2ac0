package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ComplementaryServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.DetailedUsageRulesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType

/**
 * Content section for complementary services.
 * Displays either a simple list of complementary services or a split bill complementary service list.
 *
 * @param isSplitBilling Whether the current modality is a split bill.
 * @param complementaryServices List of complementary services to display.
 * @param userType The current user's type.
 * @param isSplitBillingHolder Whether the current user is the split bill holder.
 * @param additiveStatus The status of the additive.
 * @param usageRules List of usage rules.
 * @param onToggleComplementaryService Callback when a complementary service is toggled.
 * @param onActivateService Callback when a complementary service is activated directly (serviceId).
 */
internal class ComplementaryServicesContent(
    private val isSplitBilling: Boolean,
    private val complementaryServices: List<ComplementaryServiceModel>,
    private val userType: UserType,
    private val isSplitBillingHolder: Boolean,
    private val additiveStatus: AdditiveStatus,
    private val usageRules: List<DetailedUsageRulesModel>,
    private val onToggleComplementaryService: (subscriptionId: String, requestId: String, isEnabled: Boolean) -> Unit,
    private val onActivateService: (serviceId: Int) -> Unit,
) {
    /**
     * As an operator, an instance is rendered by calling it directly, for example content().
     */
    @Composable
    operator fun invoke() {
        if (isSplitBilling) {
            // Split billing picks the list that also receives the holder flag, additive status,
            // usage rules and the direct activation callback.
            SplitBillComplementaryServiceList(
                complementaryServicesData = complementaryServices,
                userType = userType,
                isSplitEnabled = isSplitBillingHolder,
                additiveStatus = additiveStatus,
                detailedUsageRules = usageRules,
                onToggleComplementaryService = onToggleComplementaryService,
                onActivateService = onActivateService,
            )
        } else {
            // The plain list gets only services, user type and the toggle callback, so
            // onActivateService is never reached on this path.
            ComplementaryServiceList(
                complementaryServicesData = complementaryServices,
                userType = userType,
                onToggleComplementaryService = onToggleComplementaryService,
            )
        }
    }
}
