/*
 * Builds the list of upsell service cards from complementary service models, one card per model in
 * the same order, with an icon, a title, a description and a know-more link. It reads string
 * resources and remembers click handlers, so it can only be called during composition.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell.mapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityComplementaryServiceInfoModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ServiceInfo

@Composable
fun mapToServiceInfo(
    services: List<ModalityComplementaryServiceInfoModel>,
    onBenefitKnowMore: (String, String) -> Unit
): List<ServiceInfo> {
    return services.map {
        // A null serviceTypeId, or one with no mapped icon, falls back to the theme's error icon
        // at size 32.
        val icon = it.serviceTypeId?.mapToDigitalServiceIcon()
        // The benefitId becomes the format argument of the know-more URL string resource.
        val benefitId = it.benefitId
        // A null serviceTypeId gives id 0, so all cards without a type share that id.
        ServiceInfo(
            id = it.serviceTypeId ?: 0,
            icon = icon?.size32 ?: TalreZoTheme.icons.error.size32,
            title = it.name.orEmpty(),
            description = it.description.orEmpty(),
            buttonText = stringResource(R.string.know_more),
            url = stringResource(R.string.upsell_know_more_url, benefitId),
            onClick = remember(onBenefitKnowMore, it) {
                { url: String ->
                    onBenefitKnowMore(it.name.orEmpty(), url)
                }
            }
        )
    }
}
