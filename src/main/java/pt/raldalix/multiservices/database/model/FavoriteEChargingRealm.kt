package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * [FavoriteEChargingRealm] is a mirror class used to handle favorite e-charging locations serially in Realm.
 *
 *
 * @param uniqueId - primary key and unique.
 */
@Keep
open class FavoriteEChargingRealm(

    @PrimaryKey
    var uniqueId: String? = null,
    var markersList: RealmList<FavoriteEChargingMarkerRealm>? = null,
    var userId: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var position: Int? = null

) : RealmObject()
