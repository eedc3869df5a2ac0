/*
 * Renders one row of a searchable modality list as a bordered, clickable item built from a
 * ModalitySummaryModel. ModalityItemView stacks the description, an optional recurrence line and
 * an optional license plate line. When the identifier is inactive or a vehicle is required, it
 * also adds a grid of status tags from LabelContent. The search query goes to applyStyleOnMatch
 * for both the description and the plate, each with a semibold span style over a regular base
 * style. Date formatting and click handling come from the caller through the two lambdas, so none
 * of these functions keeps state of its own.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.IdentifierStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentPlanType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.component.model.LabelConfiguration
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.extension.isInactive
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.extension.isAnnually
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.extension.isMonthly
import com.dorsafen.talrezo.uitoolkit.extension.applyStyleOnMatch
import com.dorsafen.talrezo.uitoolkit.extension.appendSpacer
import com.dorsafen.talrezo.uitoolkit.extension.spacerInlineContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularL
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.theme.getTextSemiBoldL
import com.dorsafen.talrezo.uitoolkit.theme.getTextSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.grid.CustomHorizontalGrid
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.criticalPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativePrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryM
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

import java.util.Date

/**
 * onItemClick is passed straight through as the item's onClickAction, and the caller's searchQuery
 * only affects the description and the plate text.
 */
@Composable
fun ModalityItemView(
    modality: ModalitySummaryModel,
    searchQuery: String,
    onFormatDowngradeDate: (Date) -> String,
    onItemClick: () -> Unit
) {
    GenericButtonItem(
        modifier = Modifier.bottomBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.getSecondaryLight300()
        ),
        content = {
            Text(
                text = modality.modalityDescription.applyStyleOnMatch(
                    searchQuery,
                    TalreZoTheme.typography.getTextSemiBoldL().toSpanStyle()
                ),
                style = TalreZoTheme.typography.getTextRegularL(),
                color = TalreZoTheme.colorScheme.getSecondaryDark400()
            )

            if (modality.paymentPlan.isMonthly() || modality.paymentPlan.isAnnually()) {
                // Monthly is tested first, so a plan for which both isMonthly and isAnnually hold
                // shows the monthly label; the enclosing if keeps any other plan from showing a
                // recurrence line at all.
                val recurrentLabel = if (modality.paymentPlan.isMonthly())
                    R.string.modality_monthly_label
                else R.string.modality_annually_label

                Text(
                    text = stringResource(id = recurrentLabel),
                    style = TalreZoTheme.typography.getTextRegularS(),
                    color = TalreZoTheme.colorScheme.getSecondaryDark200()
                )
            }

            modality.licensePlate?.let { licensePlate ->
                Text(
                    text = buildAnnotatedString {
                        // The plate follows the label text and the output of appendSpacer; this
                        // Text's inlineContent is built with spacerInlineContent at
                        // spacingLevel02.
                        append(stringResource(R.string.modality_license_plate_label))
                        appendSpacer()
                        append(
                            licensePlate.applyStyleOnMatch(
                                searchQuery,
                                TalreZoTheme.typography.getTextSemiBoldS().toSpanStyle()
                            )
                        )
                    },
                    style = TalreZoTheme.typography.getTextRegularS(),
                    color = TalreZoTheme.colorScheme.getSecondaryDark200(),
                    inlineContent = spacerInlineContent(TalreZoTheme.spacingDimensions.spacingLevel02)
                )
            }

            if (modality.identifierStatus.isInactive() || modality.requiresVehicle) {
                // LabelContent is reached only when the identifier is inactive or a vehicle is
                // required, so split-billing and downgrade tags never show on their own. With
                // requiresVehicle true, a plate present and no other condition met, it builds an
                // empty list and draws nothing.
                LabelContent(modality, onFormatDowngradeDate)
            }
        },
        onClickAction = onItemClick
    )
}

@Composable
private fun ModalitiesContentPreview() {
    // Fills the model positionally with PaymentPlanType.MONTHLY, IdentifierStatus.INACTIVE, one
    // null and the current Date(), so the constructor's parameter order decides which field
    // receives each value.
    val modalitySummaryEntity = ModalitySummaryModel(
        "140900348",
        1,
        "Mensal",
        null,
        PaymentPlanType.MONTHLY,
        IdentifierStatus.INACTIVE,
        true,
        Date(),
        true,
        true
    )

    TalreZoTheme {
        ModalityItemView(
            modality = modalitySummaryEntity,
            searchQuery = "",
            onFormatDowngradeDate = { "07/05/2024" },
            onItemClick = { }
        )
    }
}

/**
 * Collects status tags in a fixed order (split billing, downgrade date, inactive, missing vehicle)
 * and lays them out in a grid; each tag pairs its text with a LabelTheme.
 */
@Composable
private fun LabelContent(
    model: ModalitySummaryModel,
    onFormatDowngradeDate: (Date) -> String
) {
    val labelTags = buildList {
        // Both flags must be true, so a split-billing account that is not the holder gets no tag.
        if (model.isSplitBilling && model.isSplitBillingHolder) {
            add(
                LabelConfiguration(
                    status = stringResource(R.string.split_bill_title),
                    theme = LabelTheme.informativeSecondaryM
                )
            )
        }

        // The caller's onFormatDowngradeDate turns the date into text, which fills the placeholder
        // of downgrade_date_changes_at.
        model.downgradeDate?.let { downgradeDate ->
            add(
                LabelConfiguration(
                    status = stringResource(
                        R.string.downgrade_date_changes_at,
                        onFormatDowngradeDate(downgradeDate)
                    ),
                    theme = LabelTheme.informativePrimaryM
                )
            )
        }

        if (model.identifierStatus.isInactive()) {
            add(
                LabelConfiguration(
                    status = stringResource(R.string.inactive),
                    theme = LabelTheme.criticalPrimaryM
                )
            )
        }

        // The warning needs both requiresVehicle and a null licensePlate; the same null plate also
        // leaves out the plate line in ModalityItemView.
        if (model.requiresVehicle && model.licensePlate == null) {
            add(
                LabelConfiguration(
                    status = stringResource(R.string.modality_no_vehicle_associated_label),
                    theme = LabelTheme.warningPrimaryM
                )
            )
        }
    }

    // Skipping the empty case keeps a lone VerticalSpacer03 from being added under the row.
    if (labelTags.isNotEmpty()) {
        VerticalSpacer03()
        CustomHorizontalGrid(
            columnNumber = DEFAULT_GRID_ROW,
            horizontalSpacing = TalreZoTheme.spacingDimensions.spacingLevel03,
            verticalSpacing = TalreZoTheme.spacingDimensions.spacingLevel03,
            items = labelTags
        ) { item ->
            Label(
                text = item.status,
                theme = item.theme
            )
        }
    }
}

/**
 * Used as the grid's columnNumber.
 */
private const val DEFAULT_GRID_ROW = 2
