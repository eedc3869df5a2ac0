/*
 * Parcelable holder of consumption values and extract details; every field is nullable, so readers
 * must handle absent values.
 */
package pt.raldalix.vvmultiservices.ui.services.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsumptionData(
        val currentMonthConsumptionValue: String?,
        val lastMonthExtractValue: String?,
        val lastExtractMonthName: String?,
        val moreThanOneExtract: Boolean?
) : Parcelable
