/*
 * Adapts a reactive location provider to the user-location repository, turning each location into
 * a GeoPoint that keeps only latitude and longitude. The live-location methods observe on the
 * main-thread scheduler, while the last-known lookup runs on the io scheduler with a
 * context-derived timeout and yields an Optional rather than an error.
 */
package pt.raldalix.vvmultiservices.impl.user_location

import android.annotation.SuppressLint
import android.content.Context
import ch0.SchedulerProvider
import cl.LocationTimeouts
import jh.Schedulers
import pg.Maybe
import pg.Single
import qo.GeoPoint
import vj.ReactiveLocationProvider
import wq.UserLocationRepository
import java.util.Optional
import java.util.concurrent.TimeUnit

class UserLocationRepositoryImpl (
    private val context: Context,
    private val reactiveLocationProvider: ReactiveLocationProvider
) : UserLocationRepository {

    /**
     * Lint permission checking is silenced here, so nothing in this class verifies location
     * permission before subscribing.
     */
    @SuppressLint("MissingPermission")
    override fun getLocationMaybe(): Maybe<GeoPoint> {
        return reactiveLocationProvider.observeLocation(SchedulerProvider.mainThread())
            .M()
            .map { location ->
                GeoPoint(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
    }

    @SuppressLint("MissingPermission")
    override fun getLastKnownLocation(): Single<Optional<GeoPoint>> {
        // The timeout is looked up on each call and is read as milliseconds, matching the unit
        // passed below.
        val locationTimeouts = LocationTimeouts.instance.timeoutFor(context)
        return reactiveLocationProvider.getLastKnownLocation(
            locationTimeouts, TimeUnit.MILLISECONDS, Schedulers.io()
        )
            .map {
                Optional.of(
                    GeoPoint(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                )
            }
            // Empty result and errors both fall back to an empty Optional
            .f(Optional.empty())
            .onErrorReturnItem(Optional.empty())
    }

    @SuppressLint("MissingPermission")
    override fun getLocation(): Single<GeoPoint> {
        // Same live stream as getLocationMaybe, but typed as a Single, so callers always expect
        // one point.
        return reactiveLocationProvider.observeLocation(SchedulerProvider.mainThread())
            .N()
            .map { location ->
                GeoPoint(
                    latitude = location.latitude,
                    longitude = location.longitude
                )
            }
    }


}
