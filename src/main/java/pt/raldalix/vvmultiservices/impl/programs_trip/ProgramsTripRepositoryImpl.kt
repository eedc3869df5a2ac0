/*
 * Turns responses from the offer API of MultiServicesClient into program-trip domain entities for
 * three operations: listing offers, checking out, and loading one offer's detail. Each method
 * builds a request, calls client.raldalixOfferApi, passes the result through
 * handleVVErrorSingleWithDefault, and then converts the response inside map. The instance keeps no
 * state besides the client, so the methods can be called in any order. Many response fields are
 * forced with `!!`, so a missing required field makes the mapping fail inside the returned Single
 * instead of producing a partial entity.
 */
package pt.raldalix.vvmultiservices.impl.programs_trip

import hr.MultiServicesClient
import kr.CheckoutRequest
import kr.CoordinatesRequest
import kr.OfferDetailItemRequest
import kr.OffersRequest
import kr.PriceDto
import kr.TravelTipDto
import pg.Single
import pt.raldalix.domain.repositories.programs_trip.model.ProgramTripItemEntity
import pt.raldalix.domain.repositories.travel_tips.model.TravelTipsItemEntity
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedOfferDetailContract
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedShortOfferContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault
import qo.GeoPoint
import qp.ProgramsTripRepository
import qs.GeoMapper
import rp.ProgramTripDetailEntity
import rp.ProgramTripsResult
import xh.ValueComparator
import java.util.Locale

/**
 * The repository is backed only by the injected client; every method reads from the same
 * raldalixOfferApi.
 */
class ProgramsTripRepositoryImpl(
    private val client: MultiServicesClient,
) : ProgramsTripRepository {

    /**
     * A null geoPoint still sends a CoordinatesRequest, with null latitude and longitude, rather
     * than leaving out the coordinates. A null page is sent as 0, while limit is passed through
     * unchanged.
     */
    override fun getProgramsTrip(
        geoPoint: GeoPoint?,
        page: Int?,
        limit: Int,
        themeIds: List<Int>?,
        categoryIds: List<Int>?
    ): Single<ProgramTripsResult> {
        // For example, page = null, limit = 20 and geoPoint = null give page 0, limit 20 and both
        // coordinates null.
        val offersRequest = OffersRequest(
            coordinates = CoordinatesRequest(geoPoint?.latitude, geoPoint?.longitude),
            categoryIds = categoryIds,
            themeIds = themeIds,
            page = page ?: 0,
            limit = limit
        )

        // Error handling is attached before map, so the conversion only runs on what that step
        // lets through. A null offers list gives an empty programs list, and a null cursor becomes
        // 0.
        return client
            .raldalixOfferApi
            .getOffers(offersRequest)
            .handleVVErrorSingleWithDefault()
            .map { response ->
                ProgramTripsResult(
                    programs = response.offers.orEmpty().map { offer: DeprecatedShortOfferContract ->
                        ProgramTripItemEntity(
                            id = offer.id!!,
                            title = offer.title!!,
                            supplier = offer.supplier,
                            code = offer.code!!,
                            measure = offer.measure,
                            latitude = offer.latitude!!,
                            longitude = offer.longitude!!,
                            maxCapacity = offer.maxCapacity!!,
                            highlight = offer.highlight.orEmpty(),
                            details = offer.details
                                ?.filter {
                                    // Keeps only details whose typeId equals the code of some
                                    // Detail.Type, so an unknown typeId is dropped instead of
                                    // failing. The `typeId!!` here means a detail with a null
                                    // typeId throws during filtering.
                                    ProgramTripItemEntity.Detail.Type.values()
                                        .any { type -> type.code == it.typeId!! }
                                }
                                ?.map {
                                    // Because of the filter above, `firstOrNull` always finds a
                                    // matching Type here, so its `!!` cannot fail; `value!!` still
                                    // needs a non-null value.
                                    ProgramTripItemEntity.Detail(
                                        type = ProgramTripItemEntity.Detail.Type.values()
                                            .firstOrNull { type ->
                                                type.code == it.typeId
                                            }!!,
                                        value = it.value!!
                                    )
                                }
                                .orEmpty()
                        )
                    },
                    cursor = response.cursor ?: 0
                )
            }
    }

    /**
     * Sends the offer id together with each item's id and quantity, in list order and without
     * filtering. Items whose quantity is 0 are sent as well.
     */
    override fun buyProgram(programTripDetailEntity: ProgramTripDetailEntity): Single<String> {
        return client
            .raldalixOfferApi
            .checkout(
                CheckoutRequest(
                    id = programTripDetailEntity.id,
                    items = programTripDetailEntity.items.map {
                        // A null url in the checkout response becomes an empty string, so callers
                        // receive "" rather than an error.
                        OfferDetailItemRequest(
                            id = it.id,
                            quantity = it.quantity
                        )
                    }
                )
            )
            .handleVVErrorSingleWithDefault()
            .map { it.url.orEmpty() }
    }

    /**
     * A travel tip whose lowercased type, using the root locale, matches no
     * TravelTipsItemEntity.Type label makes `firstOrNull!!` throw, which fails the whole detail.
     */
    override fun getProgramsTripDetail(id: Int): Single<ProgramTripDetailEntity> {
        // Splits the offer's items by isPackageItem: true goes to packageItems and false goes to
        // travelTipsItems. An item whose flag is null ends up in neither list. Both lists keep the
        // order given by ValueComparator on position.
        return client.raldalixOfferApi
            .getOfferDetail(id = id)
            .handleVVErrorSingleWithDefault()
            .map { it ->
                val packageItems = it.offer?.items?.sortedWith { o1, o2 ->
                    ValueComparator.compare(o1.position, o2.position)
                }?.filter { it.isPackageItem == true }

                // This list feeds both sections (Partner items only) and highlights (items of any
                // type), so the two can draw from the same source items.
                val travelTipsItems = it.offer?.items?.sortedWith { o1, o2 ->
                    ValueComparator.compare(o1.position, o2.position)
                }?.filter { it.isPackageItem == false }

                // Falls back to 0 when either the offer or its minCapacity is null.
                val minCapacity = it.offer?.minCapacity ?: 0

                // An item's name uses alternativeName only when useAlternativeName is true and
                // alternativeName is non-empty; otherwise it falls back to `name!!`. Every item
                // starts with quantity 0. Null price bounds, amount and minPurchase default to 0,
                // and originalAmount stays nullable. A null createdAt on a travel tip becomes 0L.
                ProgramTripDetailEntity(
                    minCapacity = minCapacity,
                    items = packageItems?.map { item ->
                        ProgramTripDetailEntity.Item(
                            id = item.id!!,
                            name = if (item.useAlternativeName == true && (item.alternativeName
                                    .isNullOrEmpty().not())
                            ) item.alternativeName!! else item.name!!,
                            minPeople = item.minPeople ?: 0,
                            maxPeople = item.maxPeople ?: 0,
                            quantity = 0,
                            prices = item.prices?.map { price: PriceDto ->
                                ProgramTripDetailEntity.Item.Price(
                                    maxPeople = price.maxPeople ?: 0,
                                    minPeople = price.minPeople ?: 0,
                                    originalAmount = price.originalAmount,
                                    amount = price.amount ?: 0.0,
                                    minPurchase = price.minPurchase ?: 0
                                )
                            } ?: emptyList()
                        )
                    } ?: emptyList(),
                    sections = travelTipsItems?.filter { t -> t.itemType == DeprecatedOfferDetailContract.ItemType.Partner }
                        ?.map { travelTipItem ->
                            val items = mutableListOf<ProgramTripDetailEntity.Section.Item>()

                            // The text item is added before any attachments, so when it passes
                            // GeoMapper.isValid it is always the first item in the section.
                            travelTipItem.text?.let { rule ->
                                if (GeoMapper.isValid(rule)) {
                                    items.add(
                                        ProgramTripDetailEntity.Section.Item(
                                            text = rule
                                        )
                                    )
                                }
                            }

                            // Each attachment becomes an item that carries only a title and a url,
                            // appended in attachment order after the optional text item.
                            travelTipItem.attachments?.map { attachment ->
                                ProgramTripDetailEntity.Section.Item(
                                    title = attachment.title,
                                    url = attachment.url
                                )
                            }?.forEach { item ->
                                items.add(item)
                            }

                            // A Location is built only when the coordinates object is present.
                            // Either value that is null or cannot be parsed turns into 0.0 on its
                            // own, without removing the location.
                            ProgramTripDetailEntity.Section(
                                title = travelTipItem.name,
                                description = travelTipItem.description,
                                items = items,
                                location = if (travelTipItem.coordinates != null) {
                                    // For example, latitude "41.15" and longitude "abc" give
                                    // GeoPoint(41.15, 0.0).
                                    ProgramTripDetailEntity.Section.Location(
                                        geoPoint = GeoPoint(
                                            latitude = travelTipItem.coordinates?.latitude
                                                ?.toDoubleOrNull() ?: 0.0,
                                            longitude = travelTipItem.coordinates?.longitude
                                                ?.toDoubleOrNull() ?: 0.0,
                                        )
                                    )
                                } else null
                            )
                        } ?: emptyList(),
                    name = it.offer?.name,
                    destination = it.offer?.destination,
                    highlights = travelTipsItems?.filter {
                        // Requiring both strings to be non-empty is what lets the `!!` calls in
                        // the Highlight constructor succeed.
                        it.highlightTitle.isNullOrEmpty().not()
                                && it.highlightDescription.isNullOrEmpty().not()
                    }?.map {
                        // Highlights keep the position order of travelTipsItems.
                        ProgramTripDetailEntity.Highlight(
                            title = it.highlightTitle!!,
                            description = it.highlightDescription!!
                        )
                    } ?: emptyList(),
                    relatedPrograms = it.offer?.relatedOffers
                        ?.map { offer: DeprecatedShortOfferContract ->
                            ProgramTripItemEntity(
                                id = offer.id!!,
                                title = offer.title!!,
                                supplier = offer.supplier,
                                code = offer.code!!,
                                measure = offer.measure,
                                latitude = offer.latitude!!,
                                longitude = offer.longitude!!,
                                maxCapacity = offer.maxCapacity!!,
                                highlight = offer.highlight,
                                details = offer.details
                                    ?.filter {
                                        // Related offers are mapped the same way as in
                                        // getProgramsTrip, with one difference: highlight is
                                        // passed through as it is, so it may be null instead of
                                        // being replaced by an empty value.
                                        ProgramTripItemEntity.Detail.Type.values()
                                            .any { typeList -> typeList.code == it.typeId!! }
                                    }
                                    ?.map {
                                        // The preceding filter guarantees a matching Type, as in
                                        // the list mapping, so this `!!` cannot fail.
                                        ProgramTripItemEntity.Detail(
                                            type = ProgramTripItemEntity.Detail.Type.values()
                                                .firstOrNull { type ->
                                                    type.code == it.typeId
                                                }!!,
                                            value = it.value!!
                                        )
                                    }
                                    .orEmpty()
                            )
                        } ?: emptyList(),
                    travelTips = it.offer?.travelTips?.map { tipItem: TravelTipDto ->
                        TravelTipsItemEntity(
                            id = tipItem.id!!,
                            type = TravelTipsItemEntity.Type.values()
                                .firstOrNull { it.label == tipItem.type?.lowercase(Locale.ROOT) }!!,
                            title = tipItem.title!!,
                            createdAt = tipItem.createdAt ?: 0L,
                            backgroundImage = tipItem.backgroundImage,
                            profilePicture = tipItem.profilePicture,
                            categoryId = tipItem.categoryId
                        )
                    } ?: emptyList(),
                    rating = it.offer?.rating,
                    minPrice = it.offer?.minPrice ?: 0.0,
                    maxCapacity = it.offer?.maxCapacity ?: 0,
                    isBookable = it.offer?.isBookable ?: false
                )
            }
    }
}
