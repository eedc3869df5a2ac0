/*
 * Fetches copy resources over the network, sending the current access token with no locale and no
 * field filter. Errors go through handleVVErrorSingle, and the reply is turned into a
 * ResourcesEntity keyed by copy key.
 */
package pt.raldalix.vvmultiservices.impl.resources.network

import hr.MultiServicesClient
import pg.Single
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingle
import sp.ResourcesRepository
import tp.CopyEntry
import tp.ResourcesEntity

internal class ResourcesRepositoryImpl(private val vvMultiservicesHTTPClient: MultiServicesClient): ResourcesRepository {

    /**
     * @return [Single]
     */
    override fun getCopyResources(): Single<ResourcesEntity> {
        return vvMultiservicesHTTPClient.resources().copy(
            authentication = vvMultiservicesHTTPClient.accessToken(),
            locale = null,
            copyFields = null
        ).handleVVErrorSingle().map { response ->
            val copyItems = HashMap<String, CopyEntry>()
            // A null copies list leaves the map empty.
            response.copies?.forEach {
                // Entries lacking a key, value or secondary value are dropped. A missing flag
                // defaults to false.
                if (it.key != null && it.value != null && it.secondaryValue != null) {
                    // If two entries share a key, the later one overwrites the earlier.
                    copyItems[it.key!!] = CopyEntry(it.value!!, it.secondaryValue!!, it.flag ?: false)
                }
            }
            ResourcesEntity(copyItems)
        }
    }
}
