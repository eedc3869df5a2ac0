/*
 * Maps each banner in the response through BannerMapper, keeping their order; a null banners list
 * yields an empty list, never null.
 */
package pt.raldalix.vvmultiservices.impl.banners

import bannersmapper.BannerMapper
import bannersmodel.BannerEntity
import contracts.BannerListResponse

internal object ResponseToBannerList : (BannerListResponse) -> List<BannerEntity> {
    override fun invoke(response: BannerListResponse): List<BannerEntity> =
        response.banners()
            ?.map {
                BannerMapper.toEntity(it)
            }
            ?: emptyList()
}
