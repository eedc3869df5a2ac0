/*
 * Builds request contracts for the suggestion endpoints of client.raldalixSuggestionApi and maps
 * their responses into travel-tip and keyword domain models. Each method runs the response through
 * handleVVErrorSingleWithDefault before mapping. Any required field that is null, or any type name
 * with no matching enum value, throws inside the map step. Item mapping is written out twice, in
 * getTravelTips and getTravelTipsDetail, so a change to one must be made in both. The class holds
 * only the client, and its three methods are independent.
 */
package pt.raldalix.vvmultiservices.impl.travel_tips

import hr.MultiServicesClient
import java.util.Locale
import kr.CoordinatesRequest
import kr.TravelTipsDetailRequestContract
import pg.Single
import pt.raldalix.domain.repositories.trips_and_benefits.model.KeywordEntity
import pt.raldalix.domain.repositories.travel_tips.model.TravelTipsItemEntity
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedSuggestionListRequestContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import qo.GeoPoint
import rq.TravelTipsRepository
import sq.TravelTipsDetail
import sq.TravelTipsSuggestions

internal class TravelTipsRepositoryImpl(private val client: MultiServicesClient) :
    TravelTipsRepository {

    /**
     * Coordinates are always sent as an object, and with no location both fields are null. Each
     * item needs an id, a name and a typeName that, lowercased with the root locale, equals a
     * Type value. Otherwise the mapping throws. A missing price or totalCount becomes 0, and
     * missing items become an empty list.
     */
    override fun getTravelTips(
        location: GeoPoint?,
        page: Int,
        pageSize: Int,
        categoryIds: List<Int>?,
        tagIds: List<Int>?,
        types: List<String>?
    ): Single<TravelTipsSuggestions> =
        client.raldalixSuggestionApi.getSuggestionList(
            DeprecatedSuggestionListRequestContract(
                tagIds = tagIds,
                categoryIds = categoryIds,
                // Unknown type names are dropped; an empty filter is sent as null
                types = types?.mapNotNull { type ->
                    DeprecatedSuggestionListRequestContract.SuggestionTypes.values()
                        .find { it.value == type }
                }?.takeIf { it.isNotEmpty() },
                pageIndex = page,
                pageSize = pageSize,
                coordinates = CoordinatesRequest(
                    latitude = location?.latitude,
                    longitude = location?.longitude
                )
            )
        ).handleVVErrorSingleWithDefault()
            .map { contract ->
                TravelTipsSuggestions(
                    items = contract.items?.map { item ->
                        TravelTipsItemEntity(
                            id = item.id!!,
                            type = TravelTipsItemEntity.Type.values()
                                .find { it.value == item.typeName?.lowercase(Locale.ROOT) }!!,
                            name = item.name!!,
                            price = item.price ?: 0,
                            description = item.description,
                            imgUrl = item.image,
                            url = item.link
                        )
                    }.orEmpty(),
                    totalCount = contract.totalCount ?: 0
                )
            }

    /**
     * Latitude and longitude are passed through unchanged, so one may be null while the other is
     * set. In the result, title stays null when detail is absent, and every list becomes empty.
     */
    override fun getTravelTipsDetail(
        page: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?
    ): Single<TravelTipsDetail> =
        client.raldalixSuggestionApi.getSuggestionDetail(
            TravelTipsDetailRequestContract(
                pageIndex = page,
                pageSize = pageSize,
                coordinates = CoordinatesRequest(
                    latitude = latitude,
                    longitude = longitude
                )
            )
        ).handleVVErrorSingleWithDefault()
            .map { contract ->
                val detail = contract.detail
                // This reads detail from the local, while sections reads contract.detail again.
                // Both refer to the same value.
                TravelTipsDetail(
                    title = detail?.title,
                    sections = contract.detail?.sections?.map {
                        // A section needs id and name, or the mapping throws. Subtitle and body
                        // may be null.
                        TravelTipsDetail.Section(
                            id = it.id!!,
                            name = it.name!!,
                            subtitle = it.subtitle,
                            body = it.body
                        )
                    }.orEmpty(),
                    links = detail?.links?.map {
                        // A link needs only an id. Title and url pass through as nullable.
                        TravelTipsDetail.Link(
                            id = it.id!!,
                            title = it.title,
                            url = it.url
                        )
                    }.orEmpty(),
                    ranges = detail?.ranges?.map {
                        // Unlike sections and links, a range also needs an icon.
                        TravelTipsDetail.Range(
                            id = it.id!!,
                            icon = it.icon!!,
                            name = it.name!!,
                            subtitle = it.subtitle,
                            description = it.description
                        )
                    }.orEmpty(),
                    items = detail?.items?.map { item ->
                        TravelTipsItemEntity(
                            id = item.id!!,
                            type = TravelTipsItemEntity.Type.values()
                                .find { it.value == item.typeName?.lowercase(Locale.ROOT) }!!,
                            name = item.name!!,
                            price = item.price ?: 0,
                            description = item.description,
                            imgUrl = item.image,
                            url = item.link
                        )
                    }.orEmpty(),
                    places = detail?.places?.map {
                        // Place mapping never throws and fills defaults instead. A missing
                        // categoryId or id becomes -1, missing text becomes an empty string, and
                        // missing highlighted becomes false. Coordinates arrive as strings and are
                        // parsed, so "38.7" gives 38.7, while "abc" or null gives 0.0.
                        TravelTipsDetail.Place(
                            categoryId = it.categoryId ?: -1,
                            name = it.name.orEmpty(),
                            address = it.address.orEmpty(),
                            latitude = it.latitude?.toDoubleOrNull() ?: 0.0,
                            longitude = it.longitude?.toDoubleOrNull() ?: 0.0,
                            order = it.order ?: 0,
                            id = it.id ?: -1,
                            imgUrl = it.image.orEmpty(),
                            highlighted = it.highlighted ?: false
                        )
                    }.orEmpty()
                )
            }

    /**
     * A response with no tags list gives an empty list rather than an error.
     */
    override fun getKeywordList(): Single<List<KeywordEntity>> =
        client.raldalixSuggestionApi.getTagList()
            .handleVVErrorSingleWithDefault()
            .map { contract ->
                contract.tags?.map {
                    // The contract type's enum name is uppercased with String.uppercase, which is
                    // locale-independent, and looked up with valueOf. A name "Food" is therefore
                    // looked up as "FOOD". A null type, or a name with no matching KeywordType
                    // constant, makes valueOf throw IllegalArgumentException. A null id or name
                    // throws too.
                    KeywordEntity(
                        id = it.id!!,
                        name = it.name!!,
                        type = KeywordEntity.KeywordType.valueOf(it.type?.name.orEmpty().uppercase())
                    )
                }.orEmpty()
            }
}
