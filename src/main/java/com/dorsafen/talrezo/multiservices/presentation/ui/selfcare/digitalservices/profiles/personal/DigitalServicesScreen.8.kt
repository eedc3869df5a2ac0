package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.switch_.CustomSwitch
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * Row for a single digital service: a bordered switch whose icon, colour and fallback description
 * come from the service type.
 */
@Composable
private fun ActionSwitch(
    isInactive: Boolean,
    model: PrimaryDigitalServiceModel,
    isActive: Boolean,
    name: String,
    values: PaddingValues,
    function: () -> Unit
) {
    val modifier = Modifier.bottomBorder(
        TalreZoTheme.borderDimensions.borderM,
        TalreZoTheme.colorScheme.secondaryLight300
    )
    val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
    val padding = TalreZoTheme.paddingDimensions.default

    val switchModifier = modifier.padding(
        horizontal = padding,
        vertical = spacingLevel06
    )

    // The checked state comes from isInactive, while the label, colour and enabled state come from
    // isActive. Callers set both flags, and nothing here keeps them consistent.
    val checked = !isInactive
    val iconImageVector = model.serviceTypeId.mapToDigitalServiceIcon().size24
    // Falls back to the service type's own label when the service has no name
    val iconContentDescription = model.name.ifEmpty {
        model.serviceTypeId.mapToDigitalServiceString()
    }
    val activeLabel =
        stringResource(
            if (isActive) R.string.digital_services_active_label
            else R.string.digital_services_inactive_label
        )
    // An active service cannot be toggled from this row; only inactive ones are clickable.
    val buttonEnabled = !isActive
    val onClick = function
    val defaultTheme = CustomSwitchTheme.default

    // The default switch theme is kept, but the colour follows the service type and active state.
    // The button text is end-aligned, wraps to at most two lines and uses the caller's padding.
    val customSwitchTheme = defaultTheme.copy(
        primaryColor = model.serviceTypeId.mapToDigitalServiceColor(isActive),
        buttonTheme = defaultTheme.buttonTheme.copy(
            textAlign = TextAlign.End,
            paddingValues = values,
            maxLines = 2
        )
    )

    CustomSwitch(
        modifier = switchModifier,
        isSwitchChecked = checked,
        iconImageVector = iconImageVector,
        iconContentDescription = iconContentDescription,
        titleText = name,
        subtitleText = activeLabel,
        buttonEnabled = buttonEnabled,
        onClick = onClick,
        theme = customSwitchTheme
    )
}

/**
 * Inactive transports show a "join" title with an enabled button that navigates to joining. Active
 * ones show no title and a disabled switch.
 */
@Composable
fun TransportsSwitch(
    icon: ImageVector,
    color: Color,
    name: String,
    isActive: Boolean,
    onNavigateToJoin: () -> Unit
) {
    if (!isActive) {
        val modifier = Modifier.bottomBorder(
            TalreZoTheme.borderDimensions.borderM,
            TalreZoTheme.colorScheme.secondaryLight300
        )
        val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
        val padding = TalreZoTheme.paddingDimensions.default

        val switchModifier = modifier.padding(
            horizontal = padding,
            vertical = spacingLevel06
        )
        val iconImageVector = icon
        val iconContentDescription = name
        val titleText = R.string.digital_services_join_label.let { stringResource(it) }
        val subtitleText = stringResource(R.string.digital_services_inactive_label)
        val buttonEnabled = true
        val onClick = onNavigateToJoin
        val defaultTheme = CustomSwitchTheme.default.copy(primaryColor = color)

        CustomSwitch(
            modifier = switchModifier,
            iconImageVector = iconImageVector,
            iconContentDescription = iconContentDescription,
            titleText = titleText,
            subtitleText = subtitleText,
            buttonEnabled = buttonEnabled,
            onClick = onClick,
            theme = defaultTheme
        )
    } else {
        val modifier = Modifier.bottomBorder(
            TalreZoTheme.borderDimensions.borderM,
            TalreZoTheme.colorScheme.secondaryLight300
        )
        val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06
        val padding = TalreZoTheme.paddingDimensions.default

        val switchModifier = modifier.padding(
            horizontal = padding,
            vertical = spacingLevel06
        )
        val iconImageVector = icon
        val iconContentDescription = name
        val subtitleText = stringResource(R.string.digital_services_active_label)
        val buttonEnabled = false
        // A remembered no-op keeps the same lambda across recompositions. The button is disabled
        // here, so it is never meant to act.
        val onClick = remember { { _: Boolean -> } }
        val defaultTheme = CustomSwitchTheme.default.copy(primaryColor = color)

        CustomSwitch(
            modifier = switchModifier,
            iconImageVector = iconImageVector,
            iconContentDescription = iconContentDescription,
            subtitleText = subtitleText,
            buttonEnabled = buttonEnabled,
            onClick = onClick,
            theme = defaultTheme
        )
    }
}

/**
 * Payment method row. It shows the method description followed by either a masked IBAN or the
 * reference.
 */
@Composable
private fun ServicePaymentMethod(
    paymentMethod: PaymentMethodModel?,
    enabled: Boolean,
    onSelected: (String) -> Unit
) {
    // A null payment method renders nothing at all.
    paymentMethod ?: return

    val modifier = Modifier.bottomBorder(
        TalreZoTheme.borderDimensions.borderM,
        TalreZoTheme.colorScheme.secondaryLight300
    )
    // The click lambda is remembered against both the payment method and the callback, so a new
    // method or handler gives a fresh lambda carrying the current reference.
    GenericButtonItem(modifier = modifier, enabled = enabled, content = {
        Text(
            text = stringResource(R.string.digital_services_payment_method_label),
            style = TalreZoTheme.typography.textRegularL,
        )
        Text(
            text = stringResource(
                R.string.digital_services_automatic_payment_method_label,
                paymentMethod.method.getPaymentDescription(),
                when (val iban = paymentMethod.iban) {
                    // With no IBAN, the payment reference is shown instead.
                    null -> paymentMethod.reference
                    // Masks the middle of the IBAN with 'x' characters
                    else -> AnnotatedString.Builder().apply {
                        // Keeps the first characters visible. Indices 2 until 21 (19 characters)
                        // are replaced one-for-one by 'x', and the tail from index 21 is appended
                        // unchanged, so the IBAN must be at least 21 characters long or
                        // subSequence throws.
                        append(iban.subSequence(0, 3))
                        append(iban.subSequence(2, 3))
                        append(
                            PasswordVisualTransformation('x').filter(
                                AnnotatedString(
                                    iban.subSequence(2, 21).toString()
                                )
                            ).text
                        )
                        append(iban.subSequence(21, iban.length))
                    }.toAnnotatedString().text ?: paymentMethod.reference
                },
            ),
            color = TalreZoTheme.colorScheme.secondaryDark200,
            style = TalreZoTheme.typography.textRegularS
        )
    }, onClick = remember(paymentMethod, onSelected) {
        { onSelected(paymentMethod.reference) }
    })
}
