/*
 * Realm record pairing a unique integer id with a position; both are nullable and default to null.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class FavoriteCamerasRealm(

    @PrimaryKey
    var id: Int? = null,
    var position: Int? = null

) : RealmObject()
