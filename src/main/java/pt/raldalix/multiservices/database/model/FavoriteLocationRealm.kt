package pt.raldalix.multiservices.database.model

import androidx.annotation.Keep
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * [FavoriteLocationRealm] is a mirror class used to handle favorites serially in Realm.
 *
 *
 * @param uniqueId - primary key used for uniqueness of a certain [FavoriteLocationRealm] object.
 */
@Keep
open class FavoriteLocationRealm(

    @PrimaryKey
    var uniqueId: String? = null,
    var serviceId: Int? = null,
    var userId: String? = null,
    var date: Long? = null,
    var categoryId: Int? = null,
    var position: Int? = null,
    var serviceType: String? = null

) : RealmObject()
