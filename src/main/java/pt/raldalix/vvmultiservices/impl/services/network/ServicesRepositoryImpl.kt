/*
 * Implements the services repository by calling the remote APIs on MultiServicesClient, passing
 * each reactive result through handleVVError and then mapping the response DTOs into domain
 * models. Missing DTO fields are replaced with defaults during mapping. getContextualActions and
 * getGenericServices build their results locally and make no network call. getMapboxFeatureList
 * returns one page of features together with a cursor for the next page, which the caller passes
 * back as start. The class keeps no mutable state between calls, so the methods can be called in
 * any order.
 */
package pt.raldalix.vvmultiservices.impl.services.network

import android.net.Uri
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import repositories.ServicesRepository
import pg.Completable
import pg.Single
import client.MultiServicesClient
import urls.UrlRepository
import remoteconfig.RemoteConfigRepository
import locations.Location
import geo.GeoPoint
import contextualactions.ContextualActionItem
import contextualactions.ServiceContextualActions
import categories.CategoryList
import categories.Category
import genericservices.GenericServiceTypeId
import genericservices.GenericServiceItem
import genericservices.ServicesSectionsResponse
import servicetypes.ServiceBodyItem
import servicetypes.ServiceIconEntity
import servicetypes.ServiceType
import servicetypes.ServiceTypeList
import trafficalerts.TrafficAlertRequest
import trafficalerts.TrafficAlertSettings
import highwayalerts.HighwayAlertRequest
import dto.LocationDto
import pt.raldalix.domain.repositories.services.model.services.ServicesSectionType
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVError
import pt.raldalix.vvmultiservices.ui.map.views.bottom_sheet.service_contextual.ContextualActionType
import pt.raldalix.vvmultiservices.ui.services.enums.GenericServiceType
import java.util.UUID

/**
 * The client supplies the API endpoints and the request language, urlRepository supplies the
 * Mapbox base URL, and remoteConfigRepository supplies the Mapbox token and the contextual action
 * button config.
 */
class ServicesRepositoryImpl(
    private val client: MultiServicesClient,
    private val urlRepository: UrlRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
) : ServicesRepository {

    /**
     * Null fields get defaults: numbers become 0, strings become empty, and flags become false.
     * position is built only when both coordinates are present, so a latitude of 38.7 with a null
     * longitude gives a null position. isSelected always starts false, and summary fills abstract.
     */
    private fun LocationDto.toLocation() = Location(
        locationId   = locationId ?: 0,
        position     = if (latitude != null && longitude != null)
            GeoPoint(latitude!!.toDouble(), longitude!!.toDouble()) else null,
        name         = name.orEmpty(),
        abstract     = summary.orEmpty(),
        city         = city.orEmpty(),
        openOrClose  = openOrClose ?: false,
        capacity     = capacity ?: 0,
        phone        = phone.orEmpty(),
        email        = email.orEmpty(),
        zoneId       = zoneId ?: 0,
        isFavorite   = isFavorite ?: false,
        street       = street.orEmpty(),
        postal       = postal.orEmpty(),
        distrito     = distrito.orEmpty(),
        country      = country.orEmpty(),
        state        = state.orEmpty(),
        timezone     = timezone.orEmpty(),
        rating       = rating ?: 0,
        description  = description.orEmpty(),
        isSelected   = false,
    )

    /**
     * A null locale is sent as an empty country. If the response has a null categories list, the
     * !! inside map throws instead of returning an empty list.
     */
    override fun getCategories(locale: String?): Single<CategoryList> {
        return client.vvServicesApi
            .getCategories(
                country = locale.orEmpty(),
                language = client.language
            )
            .handleVVError()
            .map { response -> CategoryList(response.categories!!.map { item -> Category(item.id, item.name,  item.description, item.iconUrl, item.order) }) }
    }

    override fun getMapboxFeatureList(start: String): Single<Pair<List<Feature>, String?>> {
        return client.mapboxApi
            .getMapboxFeatureList(
                mapboxUrl = urlRepository.mapboxUrl(),
                mapboxToken = remoteConfigRepository.mapboxToken(),
                startId = start,
            )
            .handleVVError()
            .map { response ->
                // The next page is given by the "start" query parameter of the rel="next" Link header
                val link = response.headers().get("Link")
                // The rel check ignores case. Without a next relation the cursor is null, which
                // marks the last page.
                val nextStart = if (link != null && link.contains("rel=\"next\"", ignoreCase = true)) {
                    val nextUrl = link.substringAfter("<").substringBeforeLast(">")
                    // This yields "abc" for the example above, or null when the next URL has no
                    // start parameter.
                    Uri.parse(nextUrl).getQueryParameter("start")
                } else {
                    null
                }

                // The body's string form is parsed as a GeoJSON FeatureCollection. A null features
                // list becomes an empty list.
                val features = FeatureCollection.fromJson(response.body().toString()).features() ?: listOf()
                // The second element of the pair is the start value for the next request, or null
                // when there are no more pages.
                return@map features to nextStart
            }
    }

    override fun getContextualActions(
        isDestinationAvailable: Boolean,
    ): Single<ServiceContextualActions> {
        // PARK is always in the list, whatever isDestinationAvailable is.
        val mutableList = mutableListOf(
            ContextualActionItem(
                ContextualActionType.PARK.value
            )
        )

        // With no destination the list becomes ITINERARY, START_TRIP, PARK, because the two
        // inserts at 0 and 1 push PARK to index 2. With a destination it stays as PARK alone.
        if (isDestinationAvailable.not()) {
            mutableList.add(0, ContextualActionItem(ContextualActionType.ITINERARY.value))
            mutableList.add(1, ContextualActionItem(ContextualActionType.START_TRIP.value))
        }

        // The coordinates are fixed at 0.0 and locationId is empty. Only the button config is
        // read, from remote config.
        return Single.just(
            ServiceContextualActions(
                isDestinationAvailable = isDestinationAvailable,
                actions = mutableList,
                latitude = 0.0,
                longitude = 0.0,
                locationId = "",
                contextualActionsButtonConfig = remoteConfigRepository.contextualActionsConfig()
            )
        )
    }

    /**
     * Returns a single-item section of type GENERIC_SERVICES for PURCHASE_ACCESSORIES. A new
     * random UUID is made on every call, so the item id differs between subscriptions' callers.
     */
    override fun getGenericServices(): Single<ServicesSectionsResponse> {
        val id = UUID.randomUUID().toString()
        val serviceType = ServicesSectionType.GENERIC_SERVICES.value
        val typeId = GenericServiceType.PURCHASE_ACCESSORIES.id
        val genericServiceType = GenericServiceTypeId(typeId)
        val mockResponse = ServicesSectionsResponse(
            listOf(
                GenericServiceItem(
                    id = id,
                    serviceType = serviceType,
                    requestId = genericServiceType,
                )
            )
        )

        return Single.just(mockResponse)
    }

    /**
     * Only alertId, highwayId and isActive are copied into the highway alert request.
     */
    override fun submitTrafficAlert(request: TrafficAlertRequest): Completable {
        val alertRequest = HighwayAlertRequest(
            alertId = request.alertId,
            highwayId = request.highwayId,
            isActive = request.isActive,
        )

        // ignoreElement drops the response value, so the Completable only reports success or
        // error.
        return client.raldalixHighwayAlertsApi
            .submitHighwayAlert(alertRequest)
            .handleVVError()
            .ignoreElement()
    }

    /**
     * A null search term is sent as an empty serviceName. A response with a null locations list
     * maps to an empty list rather than an error.
     */
    override fun getLocations(searchTerm: String?, zoneId: Int?, vehicleId: Int?): Single<List<Location>> {
        val searchTermNotNull = searchTerm.orEmpty()
        return client.vvServicesApi
            .getLocations(
                serviceName = searchTermNotNull,
                language = client.language,
                maxResults = zoneId,
                offset = vehicleId
            )
            .handleVVError()
            // Only the first five locations are kept
            .map { it.locations?.take(5)?.map { locationDto -> locationDto.toLocation() } ?: emptyList() }
    }

    /**
     * As in getCategories, a null serviceTypes list makes the !! throw. Most missing boolean flags
     * default to false, but visible and instructions default to true. Nested textHeader, logo,
     * icon, icon3p and logo3p are mapped only when present and otherwise stay null.
     */
    override fun getServiceTypes(locale: String?): Single<ServiceTypeList> {
        return client.vvServicesApi
            .getServiceTypes(
                country = locale.orEmpty(),
                language = client.language
            )
            .handleVVError()
            .map { response ->
                ServiceTypeList(
                    items = response.serviceTypes!!.map { item ->
                        ServiceType(
                            id       = item.id,
                            description = item.description,
                            shortDescription = item.shortDescription,
                            iconurl  = item.iconUrl,
                            items    = item.items,
                            textHeader = item.textHeader?.map { ServiceBodyItem(title = it.title, descricao = it.description) },
                            descriptionMore = item.descriptionMore,
                            needDoLocation = item.needDoLocation ?: false,
                            ageId = item.ageId,
                            existLocation = item.existLocation ?: false,
                            allowVehicle = item.allowVehicle ?: false,
                            typeCategory = item.typeCategory,
                            provider = item.provider,
                            allowReservation = item.allowReservation ?: false,
                            itinerary = item.itinerary,
                            rent = item.rent,
                            grade = item.grade,
                            allowChargeService = item.allowChargeService ?: false,
                            urlSchemeApp = item.urlSchemeApp,
                            urlSchemeStore = item.urlSchemeStore,
                            allowAdvance = item.allowAdvance ?: false,
                            V2IfoneProductId = item.v2IfoneProductId,
                            logo = item.logo?.let { ServiceIconEntity(url = it.url, title = it.title) },
                            icon = item.icon?.let { ServiceIconEntity(url = it.url, title = it.title) },
                            icon3p = item.icon3p?.let { ServiceIconEntity(url = it.url, title = it.title) },
                            logo3p = item.logo3p?.let { ServiceIconEntity(url = it.url, title = it.title) },
                            category = item.category,
                            visible = item.visible ?: true,
                            instructions = item.instructions ?: true,
                            serviceSubCategoryId = item.serviceSubCategoryId,
                            serviceUrl = item.serviceUrl,
                        )
                    }
                )
            }
    }

    /**
     * The highways, isEnabled and isActive fields are copied straight across with no defaults
     * applied.
     */
    override fun getTrafficAlertSettings(): Single<TrafficAlertSettings> {
        return client.raldalixHighwayAlertsApi
            .getTrafficAlertSettings()
            .handleVVError()
            .map { response -> TrafficAlertSettings(response.highways, response.isEnabled, response.isActive) }
    }

    /**
     * If the response has a null location, the !! throws. Otherwise the location goes through
     * toLocation, so its defaults apply and isSelected is false.
     */
    override fun getLocationDetailsById(locationId: Int, serviceTypeId: Int): Single<Location> {
        return client.vvServicesApi
            .getLocationDetails(
                locationId = locationId,
                serviceType = serviceTypeId
            )
            .handleVVError()
            .map { locationDetailsResponse -> locationDetailsResponse.location!!.toLocation() }
    }
}
