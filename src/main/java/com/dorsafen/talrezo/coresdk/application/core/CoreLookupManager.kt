package com.dorsafen.talrezo.coresdk.application.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.ClearCoreLookupCatalogDataCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetCategoriesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetModalityTypesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesInformationUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetServiceTypesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.GetVehicleClassesUseCase
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase.SearchServiceTypesInformationUseCase
import javax.inject.Inject

/**
 * Each method forwards its arguments unchanged to one use case, so a null name, id or language
 * reaches the use case as null. Where cacheMode is placed differs between methods.
 * getServiceTypesInformation takes it last, after two defaulted parameters, so a caller who skips
 * id or language must pass cacheMode by name. searchServiceTypesInformation takes no cacheMode at
 * all.
 */
class CoreLookupManager @Inject constructor (
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val getServiceTypesUseCase: GetServiceTypesUseCase,
    private val getServiceTypesInformationUseCase: GetServiceTypesInformationUseCase,
    private val searchServiceTypesInformationUseCase: SearchServiceTypesInformationUseCase,
    private val getModalityTypesUseCase: GetModalityTypesUseCase,
    private val getVehicleClassesUseCase: GetVehicleClassesUseCase,
    private val clearCoreLookupCatalogDataCase: ClearCoreLookupCatalogDataCase,
) {
    /**
     * Fetches the available categories.
     *
     * @param name the category name to filter by.
     * @param language the language code to use
     */
    fun getCategories(
        cacheMode: CacheMode,
        name: String? = null,
        language: String? = null,
    ) = getCategoriesUseCase.execute(
        cacheMode = cacheMode,
        name = name,
        language = language,
    )

    /**
     * Fetches the available service types.
     *
     * @param name the name to search service types by.
     * @param language the language code to use
     */
    fun getServiceTypes(
        cacheMode: CacheMode,
        name: String? = null,
        language: String? = null,
    ) = getServiceTypesUseCase.execute(
        name = name,
        language = language,
        cacheMode = cacheMode,
    )

    /**
     * Fetches the additional information of available service types.
     *
     * @param id the service type id to include in the query.
     * @param language the language code to use.
     */
    fun getServiceTypesInformation(
        id: Int? = null,
        language: String? = null,
        cacheMode: CacheMode,
    ) = getServiceTypesInformationUseCase.execute(
        id = id,
        language = language,
        cacheMode = cacheMode,
    )

    /**
     * Searches the additional information of available service types.
     *
     * @param name search term by name.
     * @param language the language code to use.
     */
    fun searchServiceTypesInformation(name: String? = null, language: String? = null) =
        searchServiceTypesInformationUseCase.execute(name, language)

    /**
     * Fetches available modality types.
     *
     * @param language the language code to use
     */
    fun getModalityTypes(cacheMode: CacheMode, language: String? = null) =
        getModalityTypesUseCase.execute(cacheMode, language)

    /**
     * Fetches available vehicle classes.
     *
     * @param language the language code to use
     */
    fun getVehicleClasses(cacheMode: CacheMode, language: String? = null) =
        getVehicleClassesUseCase.execute(cacheMode, language)

    /**
     * This is internal, so only code inside this module can clear the lookup catalog, and
     * clearUserData leaves it untouched. CoreSdk.clearAllData passes the result to combine, so it
     * must stay a Flow.
     */
    internal fun clearAllData() = clearCoreLookupCatalogDataCase.execute()
}
