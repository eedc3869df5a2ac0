/*
 * A key function that returns null for every item.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

internal object UserAuthorizedVehiclesDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
