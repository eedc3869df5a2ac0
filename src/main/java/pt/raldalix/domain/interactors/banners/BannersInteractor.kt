/*
 * Maps the repository's banners with a caller-supplied mapper and exposes the first mapped banner
 * as an Optional.
 */
package pt.raldalix.domain.interactors.banners

import bannerentity.BannerEntity
import bannersrepo.BannersRepository
import mappers.Mapper
import pg.v_2
import java.util.Optional

class BannersInteractor(
    private val bannersRepository: BannersRepository
) {

    private fun <MODEL,MAPPER: Mapper<BannerEntity, MODEL>> getBannerList(
        mapper: MAPPER
    ): v_2<List<MODEL>> =
        bannersRepository
            .getBanners()
            .s {
                it.map { mapper.map(it) }
            }

    fun <MODEL,MAPPER: Mapper<BannerEntity, MODEL>> getBanner(
        mapper: MAPPER
    ): v_2<Optional<MODEL>> =
        getBannerList(mapper).s {
            // An empty banner list gives an empty Optional, and every banner is mapped even though
            // only the first is kept.
            Optional.ofNullable(it.firstOrNull())
        }
}
