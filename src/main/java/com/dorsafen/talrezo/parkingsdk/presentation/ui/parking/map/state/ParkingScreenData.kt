/*
 * Holds the state of a parking map screen as one immutable value: active and expired transactions,
 * profiles, vehicles, configuration, tariffs, pass types, zone text, the current selection, error
 * flags and upsell data. Every field has a default, so an instance built with no arguments is an
 * empty state, and a change is made by copying it with new values. Java serialization of an
 * instance only succeeds if each non-null model it holds is serializable too.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.PassTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel
import java.io.Serializable

/**
 * Unlike availableProfiles, which defaults to an empty list, digitalServicesAvailableProfiles
 * defaults to null, so an unset value can be told apart from an empty result.
 */
data class ParkingScreenData(
    val activeTransactions: List<ParkingTransactionModel> = emptyList(),
    val expiredTransactions: List<ParkingTransactionModel> = emptyList(),
    val changedTransactionsCount: Int = 0,
    val digitalServicesAvailableProfiles: List<AvailableProfileModel>? = null,
    val availableProfiles: List<AvailableProfileModel> = emptyList(),
    val updatedTransaction: ParkingTransactionModel? = null,
    val cachedSession: SessionTransactionModel? = null,

    val vehicles: List<VehicleDetailsModel> = emptyList(),
    val configurationTypes: List<ConfigurationModel> = emptyList(),
    val tariffs: List<TariffsModel> = emptyList(),
    val tariffInfoMessage: String? = null,
    val infoMessage: String? = null,
    val passTypes: List<AvailablePassModel> = emptyList(),
    val address: String? = null,
    val name: String? = null,
    val zone: String? = null,
    val operator: String? = null,
    val selectedVehicle: VehicleDetailsModel? = null,
    val favoriteVehicleLicensePlate: String? = null,
    val selectedLicensePlate: String? = null,

    val updatedPass: PassTransactionModel? = null,

    val error: Throwable? = null,
    val showFeatureNotActiveError: Boolean = false,

    val upsellData: UpsellData = UpsellData()
): Serializable
