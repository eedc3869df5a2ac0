/*
 * Per-user Realm record keyed by user id, holding a done flag that starts as false.
 */
package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

@Keep
open class FirstChargeRealm(

    @PrimaryKey
    var userId: String? = null,
    var done: Boolean? = false

) : RealmObject()
