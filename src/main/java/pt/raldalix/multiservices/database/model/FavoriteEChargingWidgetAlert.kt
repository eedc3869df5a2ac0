/*
 * Per-user Realm record keyed by user id, holding a shown flag that defaults to false.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class FavoriteEChargingWidgetAlert(

    @PrimaryKey
    var userId: String? = null,
    var shown: Boolean? = false

) : RealmObject()
