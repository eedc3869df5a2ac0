/*
 * Holds ready-made composable lambdas for the service usage rules screen. These are a 64-size
 * loader, the screen content fed one fixed service with no parking rules and undated schedules,
 * and a Material3 Surface that hosts that content.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.ServicesRules
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state.rulesschedule.RulesSchedule
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Its receiver is BoxScope, so it can only be passed where Box-scoped content is expected.
 */
val loaderLambda: @Composable() (BoxScope.() -> Unit) = {
    Loader(
        loaderSize = LoaderSize.SIZE_64,
    )
}
val serviceUsageRulesLambda: @Composable() (() -> Unit) = {
    ServiceUsageRulesScreenContent(
        modifier = Modifier,
        isInitializing = false,
        servicesRules = listOf(
            ServicesRules(
                name = "Via Verde Estacionar",
                serviceTypeId = 381,
                parkingRules = null,
                workDaysSchedule = RulesSchedule.NoDate,
                weekendAndHolidaysPaymentSchedule = RulesSchedule.NoDate
            )
        ),
        onBackClick = {},
    )
}
/**
 * Top-level properties initialize in file order, so this must stay below serviceUsageRulesLambda,
 * or it would capture a not-yet-initialized value.
 */
val surfaceLambda: @Composable() (() -> Unit) = {
    Surface(
        content = serviceUsageRulesLambda,
    )
}
