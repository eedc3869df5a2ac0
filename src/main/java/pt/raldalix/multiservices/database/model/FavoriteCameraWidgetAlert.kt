/*
 * Realm record keyed by user id whose shown flag starts as false when not given.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class FavoriteCameraWidgetAlert(

    @PrimaryKey
    var userId: String? = null,
    var shown: Boolean? = false

) : RealmObject()
