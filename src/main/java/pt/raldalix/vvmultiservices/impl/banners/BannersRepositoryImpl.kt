/*
 * Requests the banner list from the client's banners API using the query the client builds,
 * applies handleVVErrorSingleWithDefault, then converts the response with ResponseToBannerList.
 */
package pt.raldalix.vvmultiservices.impl.banners

import banners.BannersRepository
import bannersmodel.BannerEntity
import httpclient.MultiServicesClient
import pg.v_2
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

internal class BannersRepositoryImpl(
    private val vvMultiservicesHTTPClient: MultiServicesClient,
) : BannersRepository {

    override fun getBannerList(): v_2<List<BannerEntity>> =
        vvMultiservicesHTTPClient.bannersApi()
            .getBannerList(vvMultiservicesHTTPClient.bannersQuery())
            .handleVVErrorSingleWithDefault()
            .s { ResponseToBannerList(it) }
}
