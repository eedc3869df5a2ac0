package pt.raldalix.vvmultiservices.impl.services.local_services

import pt.raldalix.multiservices.database.model.ServiceTypeRealm

/**
 * The argument is never read, so every record passes, whatever its fields hold.
 */
internal object ServiceExistsFilter : Function1<ServiceTypeRealm, Boolean> {

    // Any service type that was found maps to true
    override fun invoke(realm: ServiceTypeRealm) = true
}
