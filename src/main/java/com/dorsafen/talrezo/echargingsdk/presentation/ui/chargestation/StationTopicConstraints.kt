package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.common.ServiceItems
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect

/**
 * One station of the overview: its code, its certificate at the top end and its services below.
 * Each part shimmers while loading until its own value is there. A service click hands on the
 * station id, the offer id and the service group.
 */
@Composable
internal fun ConstraintLayoutScope.StationTopicConstraints(
    isLoading: Boolean,
    uiData: StationBodyUiData,
    onSocketClick: (id: String?, offerId: String?, group: String?) -> Unit
) {
    val (code, score, services) = createRefs()
    ShimmerEffect(
        modifier = Modifier.constrainAs(code, codeShimmerConstraints(score, TalreZoTheme.spacingDimensions.spacingLevel04)),
        loading = isLoading && uiData.code.isBlank()
    ) { codeShimmerContent(uiData) }
    ShimmerEffect(
        modifier = Modifier.constrainAs(score, scoreShimmerConstraints),
        loading = isLoading && uiData.score == null
    ) { scoreShimmerContent(uiData) }
    ShimmerEffect(
        modifier = Modifier.constrainAs(services, servicesShimmerConstraints(code, TalreZoTheme.spacingDimensions.spacingLevel03)),
        loading = isLoading && uiData.services == null
    ) { servicesShimmerContent(uiData, onSocketClick) }
}

/** The code starts at the parent's top start corner and ends spacing before the certificate. */
internal fun codeShimmerConstraints(scoreRef: ConstrainedLayoutReference, spacing: Dp): ConstrainScope.() -> Unit =
    TitleConstraints(0.dp, scoreRef, spacing)

/** The certificate sits in the top end corner. */
internal val scoreShimmerConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/** The services sit spacing below the code, across the whole width. */
internal fun servicesShimmerConstraints(codeRef: ConstrainedLayoutReference, spacing: Dp): ConstrainScope.() -> Unit =
    SubtitleConstraints(codeRef, spacing)

@Composable
internal fun codeShimmerContent(station: StationBodyUiData) {
    Text(
        text = stringResource(R.string.station_category_placeholder, station.code),
        style = TalreZoTheme.typography.textRegularS,
        color = TalreZoTheme.colorScheme.secondaryDark300
    )
}

/** A station without a score shows no certificate. */
@Composable
internal fun scoreShimmerContent(station: StationBodyUiData) {
    station.score?.let { CertificateContent(it)() }
}

@Composable
internal fun servicesShimmerContent(
    station: StationBodyUiData,
    onSocketClick: (id: String?, offerId: String?, group: String?) -> Unit
) {
    Column {
        ServiceItems(servicesList = station.services.orEmpty()) { group ->
            onSocketClick(station.id, station.offerId, group)
        }
    }
}
