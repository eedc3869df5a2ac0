/*
 * Converts API contact entries into domain contact models, copying type and value field for field.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.mapper

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ContactsModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.model.response.ContactsApiResponse

import javax.inject.Inject

class ContactsMapper @Inject constructor() {

    /**
     * A null input list yields null rather than an empty list, and entries keep their order.
     */
    fun mapToListOfContactsModel(contacts: List<ContactsApiResponse>?) =
        contacts?.map {
            ContactsModel(
                type = it.type,
                value = it.value
            )
        }
}
