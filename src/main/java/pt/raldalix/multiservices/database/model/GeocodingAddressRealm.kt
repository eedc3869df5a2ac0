/*
 * Stores a geocoded address in Realm under its unique place id, with latitude, longitude, a local
 * string and a Long date, all nullable.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class GeocodingAddressRealm(

    @PrimaryKey
    var placeId: String? = null,
    var address: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var local: String? = null,
    var date: Long? = null

) : RealmObject()
