/*
 * Turns off-street and on-street parking API responses into domain models. A paged list response
 * goes through mapItems, which converts each item into a summary model. The detailed response is
 * assembled field by field, handing coordinates, contacts, tariffs and services to the injected
 * mappers so each nested type is converted in one place. The on-street info conversion needs no
 * helper and copies its five fields directly.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkInfoModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper.CoordinatesMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OffStreetParkApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OffStreetParkDetailedApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.OnStreetParkInfoApiResponse

import javax.inject.Inject

/**
 * The constructor is internal, so instances are obtained through injection within this module
 * rather than built by SDK callers.
 */
class OffStreetParkMapper @Inject internal constructor(
    private val coordinatesMapper: CoordinatesMapper,
    private val contactsMapper: ContactsMapper,
    private val tariffsMapper: TariffsMapper,
    private val servicesMapper: ServicesMapper,
    private val streetParkTypeMapper: StreetParkTypeMapper
) : PageEntityMapper<List<OffStreetParkApiResponse>, List<OffStreetParkModel>>() {

    /**
     * Receives the whole ApiPage but converts only its items list, keeping element order.
     */
    override fun mapItems(apiPage: ApiPage<List<OffStreetParkApiResponse>>): List<OffStreetParkModel> =
        apiPage.items.mapToListOfOffStreetParkModel()

    private fun List<OffStreetParkApiResponse>.mapToListOfOffStreetParkModel(): List<OffStreetParkModel> =
        this.map {
            // The type string goes through Enum.valueOf, so a value that matches no
            // OffStreetParkType constant throws IllegalArgumentException out of the map call and
            // aborts mapping of the whole list.
            OffStreetParkModel(
                id = it.id,
                name = it.name,
                coordinates = coordinatesMapper.mapToCoordinatesModel(it.coordinates),
                type = streetParkTypeMapper.mapToOffStreetParkType(it.type)
            )
        }

    /**
     * A straight copy of system, operator, zone and the park name and id, with no nested
     * conversion.
     */
    fun mapToOnStreetParkInfoModel(parkInfo: OnStreetParkInfoApiResponse) =
        OnStreetParkInfoModel(
            system = parkInfo.system,
            operator = parkInfo.operator,
            zone = parkInfo.zone,
            onStreetParkName = parkInfo.onStreetParkName,
            onStreetParkId = parkInfo.onStreetParkId
        )

    /**
     * When the contacts, tariffs or services list is null, the model gets null, because each
     * helper returns null for null input. Unlike in the summary list, the type is copied as
     * received, without going through StreetParkTypeMapper.
     */
    fun mapToOffStreetParkDetailedModel(offStreetParkDetailedModel: OffStreetParkDetailedApiResponse) =
        OffStreetParkDetailedModel(
            id = offStreetParkDetailedModel.id,
            name = offStreetParkDetailedModel.name,
            coordinates = coordinatesMapper.mapToCoordinatesModel(offStreetParkDetailedModel.coordinates),
            type = offStreetParkDetailedModel.type,
            infrastructureType = offStreetParkDetailedModel.infrastructureType,
            totalSpaces = offStreetParkDetailedModel.totalSpaces,
            address = offStreetParkDetailedModel.address,
            schedule = offStreetParkDetailedModel.schedule,
            availableSpaces = offStreetParkDetailedModel.availableSpaces,
            spacesColor = offStreetParkDetailedModel.spacesColor,
            contacts = contactsMapper.mapToListOfContactsModel(offStreetParkDetailedModel.contacts),
            tariffs = tariffsMapper.mapToListOfSPTariffsModelForOffStreet(offStreetParkDetailedModel.tariffs),
            services = servicesMapper.mapToListOfSPServicesModel(offStreetParkDetailedModel.services)
        )
}
