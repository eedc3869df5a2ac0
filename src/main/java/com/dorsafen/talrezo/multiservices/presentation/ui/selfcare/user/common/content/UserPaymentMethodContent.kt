/*
 * Renders a full-screen picker where the user chooses one payment method for their invoicing
 * configuration. The top-level composable keeps the chosen method in remembered local state,
 * seeded from the incoming config. It draws a top bar, a description and a lazy list with one row
 * per method, each row assembled from logo, title and subtitle slots. Tapping a row updates the
 * local selection and at once hands the caller a copy of the config holding that method. The
 * caller decides what to keep, and closing only triggers onCloseClick through the top bar's
 * navigation icon.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * A row shows as checked when its entity equals the selected value, so if the config's method
 * equals none of the list entries, no row is checked until one is tapped.
 */
@Composable
fun UserPaymentMethodContent(
    paymentMethods: List<PaymentMethodEntity>,
    invoicingConfig: UserInvoicingConfig,
    onUpdateInvoicingConfig: (UserInvoicingConfig) -> Unit,
    onCloseClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopBarContent(
                theme = TopNavigationBarTheme.close,
                title = stringResource(id = R.string.add_user_payment_method_title),
                onNavigationIconClicked = onCloseClick
            )
        }
    ) { paddingValues ->

        var selected by remember {
            // The remember has no key, so the value is set only on first composition. A later
            // invoicingConfig with a different method leaves this selection unchanged until the
            // user taps a row.
            mutableStateOf(invoicingConfig.paymentMethod)
        }

        Column(
            modifier = Modifier
                .padding(paddingValues),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {

            VerticalSpacer08()

            Text(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                text = stringResource(id = R.string.add_user_payment_method_description),
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark200
            )

            VerticalSpacer07()

            // With an empty paymentMethods list, the screen shows only the top bar and the
            // description.
            LazyColumn {
                // Rows have no explicit key, so each is identified by its position in the list.
                // Tapping the already selected row calls onUpdateInvoicingConfig again with the
                // same method.
                items(paymentMethods) { item ->

                    UserPaymentMethodItem(
                        itemIcon = {
                            PaymentMethodLogo(
                                paymentMethod = item,
                                size = PaymentMethodLogoSize.Medium,
                            )
                        },
                        itemTitle = {
                            PaymentMethodItemTitle(
                                paymentMethod = item
                            )
                        },
                        itemSubtitle = {
                            PaymentMethodItemSubtitle(
                                paymentMethod = item
                            )
                        },
                        onClick = {
                            selected = item

                            onUpdateInvoicingConfig(
                                invoicingConfig.copy(paymentMethod = selected)
                            )
                        },
                        isSelected = item == selected
                    )
                }
            }
        }
    }
}

/**
 * One selectable payment method row: radio button, logo, then title over subtitle. The whole row
 * is the click target.
 */
@Composable
private fun UserPaymentMethodItem(
    itemIcon: @Composable () -> Unit,
    itemTitle: @Composable () -> Unit,
    itemSubtitle: @Composable () -> Unit,
    onClick: () -> Unit,
    isSelected: Boolean
) {
    // Because clickable comes before padding, the horizontal padding area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio button takes the same onClick as the row, so tapping either produces the same
        // selection and callback.
        RadioButton(selected = isSelected, onClick = onClick)
        itemIcon()
        // The start padding separates the title and subtitle from the logo.
        Column(modifier = Modifier.padding(start = TalreZoTheme.spacingDimensions.spacingLevel03)) {
            itemTitle()
            itemSubtitle()
        }
    }
}

/**
 * Medium is the only size, which keeps the when over it exhaustive. Adding a size means adding a
 * branch there.
 */
private enum class PaymentMethodLogoSize { Medium }

/**
 * Every payment method shows the same euro icon, named by its payment description.
 */
@Composable
private fun PaymentMethodLogo(paymentMethod: PaymentMethodEntity, size: PaymentMethodLogoSize) {
    val icon = TalreZoTheme.icons.euro
    Icon(
        imageVector = when (size) {
            // Medium maps to the icon's 24 variant.
            PaymentMethodLogoSize.Medium -> icon.size24
        },
        contentDescription = paymentMethod.method.getPaymentDescription()
    )
}

/**
 * The method's own description, or the description of its type when it has none.
 */
@Composable
private fun PaymentMethodItemTitle(paymentMethod: PaymentMethodEntity) {
    // A null description falls back to the type's description, e.g. a method with no description
    // of its own shows its type's text.
    Text(
        text = paymentMethod.description ?: paymentMethod.method.getPaymentDescription(),
        style = TalreZoTheme.typography.textSemiBoldS
    )
}

/**
 * The method's reference is passed as the format argument of the helper-text string resource, so
 * the resource decides where the reference appears.
 */
@Composable
private fun PaymentMethodItemSubtitle(paymentMethod: PaymentMethodEntity) {
    Text(
        text = stringResource(
            id = R.string.update_user_payment_method_radio_button_helper_text,
            paymentMethod.reference
        ),
        color = TalreZoTheme.colorScheme.secondaryDark200,
        style = TalreZoTheme.typography.textRegularS
    )
}
