/*
 * Tells whether a map filter flag was already set, reading a null alreadySet as false.
 */
package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm

object ServiceTypeMapFilterAlreadySetChecker: ((ServiceTypeMapFilterFlagRealm) -> Boolean) {

    override fun invoke(currentFlag: ServiceTypeMapFilterFlagRealm): Boolean = currentFlag.alreadySet ?: false

}
