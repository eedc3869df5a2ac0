/*
 * Per-user Realm record keyed by user id, storing an app version string beside a shown flag
 * defaulting to false.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class GeoConsentsRealm(

    @PrimaryKey
    var userId: String? = null,
    var appVersion: String? = null,
    var shown: Boolean? = false

) : RealmObject()
