/*
 * Loads the bundled location catalog and its version record from the app's assets as JSON and
 * parses them with Gson. Both public loaders share readFile and return null instead of throwing
 * when the injected file name is blank, when the asset is missing, or when Gson throws a
 * RuntimeException while parsing. Each of these failures after the name check is logged.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.provider

import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkLocationsVersionFileName
import com.dorsafen.talrezo.coresdk.infrastructure.di.CoreSdkLocationsFileName
import android.content.Context
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationVersionModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStream
import javax.inject.Inject
import timber.log.Timber

class LocationCatalogFileProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    @CoreSdkLocationsFileName private val locationsFileName: String,
    @CoreSdkLocationsVersionFileName private val locationsVersionFileName: String,
    private val gson: Gson
) {

    fun loadLocations(): List<LocationModel>?{
        // A blank or empty name means no catalog asset is configured, so no file read is
        // attempted.
        if (locationsFileName.toNullIfBlank() == null){
            return null
        }

        val json = readFile(locationsFileName)
        var locationModels: List<LocationModel>? = null

        if (json != null) {
            try {
                // The TypeToken subclass keeps the List element type at runtime. A plain class
                // literal would lose it to erasure, and Gson would not know to build LocationModel
                // items.
                val type = object : TypeToken<List<LocationModel>>() {}.type
                locationModels = gson.fromJson(json, type)
            } catch (ex: RuntimeException) {
                Timber.tag(this.javaClass.name).e("locations json doesn't match with the expected model")
            }
        }
        return locationModels
    }

    fun loadLocationsVersion() : LocationVersionModel? {
        if (locationsVersionFileName.toNullIfBlank() == null){
            return null
        }

        val json = readFile(locationsVersionFileName)
        var locationModels: LocationVersionModel? = null

        if (json != null) {
            try {
                // A single object is expected here, so the class literal is enough.
                locationModels = gson.fromJson(json, LocationVersionModel::class.java)
            } catch (ex: RuntimeException) {
                Timber.tag(this.javaClass.name).e("locations version json doesn't match with the expected model")
            }
        }
        return locationModels
    }

    private fun readFile(fileName: String): String? {
        val json: String
        // Only FileNotFoundException is turned into null. Any other IOException from opening or
        // reading the asset reaches the caller.
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            // use closes the reader, and with it the asset stream, even if readText throws.
            json = inputStream.bufferedReader().use(BufferedReader::readText)
        } catch (ex: FileNotFoundException) {
            Timber.tag(this.javaClass.name).e("file $fileName not found")
            return null
        }
        return json
    }
}
