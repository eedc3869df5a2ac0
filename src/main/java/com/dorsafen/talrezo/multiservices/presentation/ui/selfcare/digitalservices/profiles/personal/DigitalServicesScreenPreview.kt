/*
 * Builds a design-time preview of the digital services screen by calling DigitalServicesContent
 * with fixed sample data inside a Material Surface. Every value is built inline and every callback
 * is a lambda that does nothing, so taps in the preview have no effect. The first service group
 * holds a disabled parking service on a debit card and an active electric service on a credit
 * card, and passes true. The second group holds one inactive transports service on direct debit
 * and passes false. Each service repeats its DigitalServiceType id both as a string and as a
 * number.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.AdditiveStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.model.PrimaryDigitalServiceUiModel
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DigitalServicesScreenPreview() {
    // Surface supplies a Material background and content color, so text in the content is drawn
    // with theme colors.
    Surface {

        // Arguments are positional, so their order must match DigitalServicesContent's parameter
        // list, and adding or reordering a parameter there shifts every value below. In order they
        // are: a PRIVATE AccountSummaryModel with two null trailing fields, AdditiveStatus.ACTIVE,
        // a Long of zero, three false flags, an empty list, the two service groups, the string
        // "Alias", four flags, a new Validator, and eleven no-op lambdas. The lambdas take three
        // arguments, then none, then two, then none for the last eight. Neighbours of the same
        // type, such as the adjacent Booleans, would still compile if swapped.
        DigitalServicesContent(
            AccountSummaryModel(
                AccountType.PRIVATE,
                "test@test.com",
                "John Doe",
                null,
                null,
            ),
            AdditiveStatus.ACTIVE,
            0L,
            false,
            false,
            false,
            emptyList(),
            listOf(
                PrimaryDigitalServiceUiModel(
                    listOf(
                        PrimaryDigitalServiceModel(
                            false,
                            DigitalServiceType.PARKING.id.toString(),
                            DigitalServiceType.PARKING.id,
                            "Via verde Estacionar",
                            ServiceStatus.DISABLED,
                            ServiceActionType.ALL,
                            PaymentMethodModel(
                                "xxxx xxxxxxxxxx0 01",
                                PaymentMethodType.DEBIT_CARD,
                                null,
                                null,
                            ),
                            null,
                        ),
                        PrimaryDigitalServiceModel(
                            false,
                            DigitalServiceType.ELECTRIC.id.toString(),
                            DigitalServiceType.ELECTRIC.id,
                            "Via Verde Electric",
                            ServiceStatus.ACTIVE,
                            ServiceActionType.ALL,
                            PaymentMethodModel(
                                "xxxx xxxxxxxxxx0 02",
                                PaymentMethodType.CREDIT_CARD,
                                null,
                                null,
                            ),
                            null,
                        ),
                    ),
                    PaymentMethodModel(
                        "xxxx xxxxxxxxxx0 01",
                        PaymentMethodType.CREDIT_CARD,
                        null,
                        null,
                    ),
                    true,
                ),
                PrimaryDigitalServiceUiModel(
                    listOf(
                        PrimaryDigitalServiceModel(
                            false,
                            DigitalServiceType.TRANSPORTS.id.toString(),
                            DigitalServiceType.TRANSPORTS.id,
                            "Via Verde Transportes",
                            ServiceStatus.INACTIVE,
                            ServiceActionType.ALL,
                            PaymentMethodModel(
                                "xxxx xxxxxxxxxx0 01",
                                PaymentMethodType.DIRECT_DEBIT,
                                null,
                                null,
                            ),
                            null,
                        ),
                    ),
                    PaymentMethodModel(
                        "xxxx xxxxxxxxxx0 01",
                        PaymentMethodType.DIRECT_DEBIT,
                        null,
                        null,
                    ),
                    false,
                ),
            ),
            "Alias",
            false,
            true,
            false,
            false,
            Validator(),
            { _, _, _ -> },
            {},
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
