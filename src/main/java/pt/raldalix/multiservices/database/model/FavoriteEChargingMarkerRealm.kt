package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * [FavoriteEChargingMarkerRealm] is a mirror class used to handle e-charging markers serially in Realm.
 *
 *
 * @param linkLocationId - field used for uniqueness of a certain [FavoriteEChargingMarkerRealm] object.
 */
@Keep
open class FavoriteEChargingMarkerRealm(

    @PrimaryKey
    var linkLocationId: String? = null,
    var publisherId: String? = null

) : RealmObject()
