/*
 * Realm record describing a location: coordinates, address fields, road details such as freeway
 * id, speed limit and km point, service type, schedule, directions, image and a history flag.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

/**
 * Every parameter has a default value, so Kotlin also emits the no-argument constructor that Realm
 * needs to create instances; id and locationId are separate fields.
 */
open class LocationRealm(@b_2 var id: Int? = null, var latitude: Double? = null, var longitude: Double? = null,
                         var address: String? = null, var postalCode: String? = null, var city: String? = null,
                         var isPartner: Boolean? = null, var freewayId: Int? = null, var speedLimit: String? = null,
                         var kmPoint: String? = null, var serviceTypeId: Int? = null, var isEnabled: Boolean? = null,
                         var language: String? = null, var name: String? = null, var schedule: String? = null,
                         var additionalInfo: String? = null, var directionFrom: String? = null,
                         var directionTo: String? = null, var locationId: Int? = null, var image: String? = null,
                         var isHistory: Boolean? = null) : RealmObject()
