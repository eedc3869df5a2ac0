/*
 * Realm record caching session tokens, the token type, the grant type and two expiry times stored
 * as Long milliseconds.
 */
package pt.raldalix.multiservices.database.model

import io.realm.RealmObject
import sj.b_2

open class LocalSessionRealm(
        @b_2 var primaryKey: Int = 1,
        var accessToken: String? = null,
        var tokenType: String? = null,
        var expiresTimeMillis: Long? = null,
        var refreshToken: String? = null,
        var refreshTokenExpiresTimeMillis: Long? = null,
        var grantType: String? = null
) : RealmObject()
