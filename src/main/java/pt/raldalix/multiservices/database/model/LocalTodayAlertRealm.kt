/*
 * Realm record linking an alert id to a user id and a date stored as a Long.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

open class LocalTodayAlertRealm(@b_2 var id: String? = null,
                                var date: Long? = null,
                                var userId: String? = null) : RealmObject()
