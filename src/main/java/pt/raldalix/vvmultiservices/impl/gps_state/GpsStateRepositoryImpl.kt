/*
 * Reports whether location can be used by pairing a runtime location-permission request with a
 * GpsUtils enabled check. getGpsState zips the permission result and the network flag into a
 * GpsState. The permission request is posted to the activity's UI thread and goes through the
 * fragment when one is given, or through the activity otherwise. isGpsEnabled runs only the GPS
 * check and asks for no permission.
 */
package pt.raldalix.vvmultiservices.impl.gps_state

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import gpsstate.GpsStateRepository
import gpsstatemodels.GpsState
import og.b_2
import pf.Permission
import pf.RxPermissions
import pg.Single
import pg.SingleEmitter
import utils.GpsUtils

class GpsStateRepositoryImpl(
    private val fragment: Fragment?,
    private val appCompatActivity: AppCompatActivity
) : GpsStateRepository {

    override fun getGpsState(): Single<GpsState> {
        val gpsPermission = getGpsPermission()
        // The enabled flag in GpsState comes from the network check, not the GPS check that
        // isGpsEnabled uses.
        val gpsEnabled = getNetworkEnabled()
        return Single.zip(gpsPermission, gpsEnabled,
            { permission, enabled ->
                GpsState(
                    permission.granted,
                    enabled,
                    permission.shouldShowRequestPermissionRationale
                )
            })
    }

    override fun isGpsEnabled(): Single<Boolean> {
        return Single.create { emitGpsEnabled(it) }
    }

    private fun getGpsPermission(): Single<Permission> {
        return Single.create { postPermissionRequest(it) }
    }

    private fun postPermissionRequest(emitter: SingleEmitter<Permission>) {
        appCompatActivity.runOnUiThread { requestLocationPermission(emitter) }
    }

    private fun requestLocationPermission(emitter: SingleEmitter<Permission>) {
        // Without a fragment the activity requests; a detached fragment cannot
        val rxPermissions = when {
            fragment == null -> RxPermissions(appCompatActivity)
            fragment.isAdded -> RxPermissions(fragment)
            else -> null
        }
        // A fragment that is not added produces an IllegalStateException instead of a permission
        // result, which also fails the zipped getGpsState.
        if (rxPermissions == null) {
            emitter.onError(IllegalStateException())
            return
        }
        // Coarse and fine location are requested in a single call, and firstOrError keeps only the
        // first Permission emitted. Handing the subscription to the emitter means that disposing
        // the Single also disposes the request.
        rxPermissions
            .n(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
            .firstOrError()
            .y(b_2.e())
            .y(b_2.e())
            .subscribe(
                { t: Permission -> emitter.onSuccess(t) },
                { e: Throwable -> emitter.onError(e) }
            )
            .let { emitter.setDisposable(it) }
    }

    private fun getNetworkEnabled(): Single<Boolean> {
        return Single.create { emitNetworkEnabled(it) }
    }

    private fun emitGpsEnabled(emitter: SingleEmitter<Boolean>) {
        val enabled = GpsUtils.isGpsEnabled(appCompatActivity)
        // The check always runs, but its result is emitted only while the emitter is still
        // undisposed.
        if (!emitter.isDisposed) {
            emitter.onSuccess(enabled)
        }
    }

    private fun emitNetworkEnabled(emitter: SingleEmitter<Boolean>) {
        val enabled = GpsUtils.isNetworkEnabled(appCompatActivity)
        if (!emitter.isDisposed) {
            emitter.onSuccess(enabled)
        }
    }
}
