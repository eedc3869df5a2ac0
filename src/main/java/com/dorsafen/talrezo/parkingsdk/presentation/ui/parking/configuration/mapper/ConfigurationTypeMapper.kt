/*
 * Builds the list of configuration options offered for an on-street parking location. Each option
 * gets a label read from the application's string resources. Short duration comes first, then pass
 * purchase, and each one is added only when its data is present.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.mapper

import android.content.Context
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConfigurationTypeMapper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    fun map(onStreetParkDetails: OnStreetParkDetailedModel): List<ConfigurationModel> {

        return buildList {
            // Only null is checked, so any non-null tariffs value adds the short-duration option.
            if (onStreetParkDetails.tariffs != null) {
                add(
                    ConfigurationModel(
                        type = ConfigurationType.SHORT_DURATION,
                        label = context.getString(R.string.short_duration)
                    )
                )
            }

            // A null passTypes and an empty list are treated the same, so the pass option needs at
            // least one entry.
            if (onStreetParkDetails.passTypes?.isNotEmpty() == true) {
                add(
                    ConfigurationModel(
                        type = ConfigurationType.PASS_PURCHASE,
                        label = context.getString(R.string.pass)
                    )
                )
            }
        }
    }
}
