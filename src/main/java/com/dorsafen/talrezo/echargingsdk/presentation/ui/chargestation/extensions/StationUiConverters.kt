/*
 * Composable extension functions that turn domain values into things the UI toolkit can draw:
 * certificate scores, availability, charging speed and connection type become themes, an address
 * becomes one line of text, and a socket becomes an icon. Each function is a `when` over its
 * receiver. For nullable receivers, the `else` branch also catches null, so callers always get a
 * drawable value. The functions share no state and do not depend on each other. Because they are
 * `@Composable`, they can only be called from composition.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECSocket
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.CertificateScoreType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.ElectricChargeSpeedTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.fast
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.normal
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.semiFast
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.state.ultraFast
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.availabilitylabel.availableLabelTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.availabilitylabel.inUseLabelTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.availabilitylabel.noInformationLabelTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.theme.availabilitylabel.partialAvailableLabelTheme
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.uitoolkit.resources.chargingSocketIcons
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.certificate.CertificateDataType
import com.dorsafen.talrezo.uitoolkit.ui.certificate.CertificateScore
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.CertificateTheme
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.high
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.low
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.medium
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.multiple
import com.dorsafen.talrezo.uitoolkit.ui.certificate.theme.none

@Composable
fun CertificateScoreType?.convertToCertificateDataType(): CertificateDataType {
    // An Error keeps its message. A Score keeps its score value and picks a theme by subtype: Low,
    // Medium and Multiple get their own themes, and any other Score subtype gets the high theme. A
    // null receiver becomes an empty `CertificateScore` with the none theme, so the certificate
    // view still renders.
    return when(this) {
        is CertificateScoreType.Error -> CertificateDataType.Error(message)
        is CertificateScoreType.Score -> CertificateDataType.Score(
            this.score,
            when(this) {
                is CertificateScoreType.Score.Low -> CertificateTheme.low
                is CertificateScoreType.Score.Medium -> CertificateTheme.medium
                is CertificateScoreType.Score.Multiple -> CertificateTheme.multiple
                else -> CertificateTheme.high
            }
        )
        else -> CertificateDataType.Score(CertificateScore(), CertificateTheme.none)
    }
}

@Composable
fun ECAvailabilityType?.convertToAvailabilityTheme(): AvailabilityLabelTheme {
    // A null receiver or any value not listed below gets the no-information label.
    return when(this) {
        ECAvailabilityType.AVAILABLE -> AvailabilityLabelTheme.availableLabelTheme
        ECAvailabilityType.CHARGING -> AvailabilityLabelTheme.inUseLabelTheme
        ECAvailabilityType.PARTIALLY_AVAILABLE -> AvailabilityLabelTheme.partialAvailableLabelTheme
        else -> AvailabilityLabelTheme.noInformationLabelTheme
    }
}

@Composable
fun ECChargingSpeed?.convertToChargeSpeedTheme(): ElectricChargeSpeedTheme {
    // CHARGE_SLOW maps to the semiFast theme, not a slow one. A null receiver or any unlisted
    // speed falls back to ultraFast, the same as CHARGE_SUPER.
    return when(this) {
        ECChargingSpeed.CHARGE_NORMAL -> ElectricChargeSpeedTheme.normal
        ECChargingSpeed.CHARGE_SLOW -> ElectricChargeSpeedTheme.semiFast
        ECChargingSpeed.CHARGE_FAST -> ElectricChargeSpeedTheme.fast
        ECChargingSpeed.CHARGE_SUPER -> ElectricChargeSpeedTheme.ultraFast
        else -> ElectricChargeSpeedTheme.ultraFast
    }
}

@Composable
fun TypeEnum?.convertToChargeSpeedTheme(): ElectricChargeSpeedTheme {
    // This maps the same four constants to the same themes as the `ECChargingSpeed` version.
    // However, a null receiver or any unlisted type falls back to normal, not ultraFast.
    return when(this) {
        TypeEnum.CHARGE_NORMAL -> ElectricChargeSpeedTheme.normal
        TypeEnum.CHARGE_SLOW -> ElectricChargeSpeedTheme.semiFast
        TypeEnum.CHARGE_FAST -> ElectricChargeSpeedTheme.fast
        TypeEnum.CHARGE_SUPER -> ElectricChargeSpeedTheme.ultraFast
        else -> ElectricChargeSpeedTheme.normal
    }
}

@Composable
fun AddressModel?.formatAddress(): String {
    // The address is only formatted when street, postal code and city are all non-null. Each
    // `takeIf`/`let` step stops the chain at the first null part. If any part is null, or the
    // receiver itself is null, the result is an empty string rather than a partial address. For
    // example, street "Main St" with a null postal code gives "". Empty strings are not filtered
    // out, because only null is checked.
    return this?.let {
        it.street.takeIf {
            it != null
        }?.let { street ->
            it.postalCode.takeIf {
                it != null
            }?.let { postalCode ->
                it.city.takeIf {
                    it != null
                }?.let { city ->
                    stringResource(R.string.station_address, street, postalCode, city)
                }
            }
        }
    } ?: ""
}

@Composable
fun ECSocket.convertToSocketIcon(): ImageVector {
    // The three-phase 16/32/64 variants and the single-phase 16 variant all share the cee icon.
    // Any socket not listed falls back to the type2 icon, which is the same icon IEC_62196_T2
    // uses.
    return when (this) {
        ECSocket.IEC_60309_2_THREE_16,
        ECSocket.IEC_60309_2_THREE_32,
        ECSocket.IEC_60309_2_THREE_64,
        ECSocket.IEC_60309_2_SINGLE_16 -> TalreZoTheme.icons.chargingSocketIcons.cee
        ECSocket.IEC_62196_T2 -> TalreZoTheme.icons.chargingSocketIcons.type2
        ECSocket.IEC_62196_T2_COMBO -> TalreZoTheme.icons.chargingSocketIcons.ccs2
        ECSocket.CHADEMO -> TalreZoTheme.icons.chargingSocketIcons.chadeMo
        else ->  TalreZoTheme.icons.chargingSocketIcons.type2
    }
}
