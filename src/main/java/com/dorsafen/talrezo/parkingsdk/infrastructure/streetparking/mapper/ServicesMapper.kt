/*
 * Converts park service API responses into domain models in two ways: a nullable list of brief
 * service entries, and a single detailed service whose contacts are converted through the injected
 * ContactsMapper. Both paths copy scalar fields unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ContactsModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ParkServiceDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ParkServicesModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.ParkServiceDetailedApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.ParkServicesApiResponse

import javax.inject.Inject

class ServicesMapper @Inject constructor(
    private val contactsMapper: ContactsMapper
) {

    /**
     * A null services list yields null. Entries keep their order, and each carries over only its
     * id, name and imageURL.
     */
    fun mapToListOfSPServicesModel(
        services: List<ParkServicesApiResponse>?,
    ) = services?.map {
        ParkServicesModel(id = it.id, name = it.name, imageURL = it.imageURL)
    }

    fun mapToParkServiceDetailedModel(
        parkServiceModel: ParkServiceDetailedApiResponse
    ): ParkServiceDetailedModel {

        // Fields are read into locals first and then passed by name, so the argument order in the
        // constructor call below does not affect the result.
        val id = parkServiceModel.id
        val name = parkServiceModel.name
        val imageURL = parkServiceModel.imageURL
        val description = parkServiceModel.description
        val schedule = parkServiceModel.schedule
        val descriptives = parkServiceModel.descriptives
        val websiteURL = parkServiceModel.websiteURL
        // This is null when the response's contacts list is null.
        val contacts: List<ContactsModel>? = contactsMapper.mapToListOfContactsModel(parkServiceModel.contacts)

        return ParkServiceDetailedModel(
            id = id, description = description,
            schedule = schedule, descriptives = descriptives,
            websiteURL = websiteURL, contacts = contacts,
            name = name, imageURL = imageURL
        )
    }
}
