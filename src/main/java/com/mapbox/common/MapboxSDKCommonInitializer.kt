/*
 * Startup initializer that binds SystemInfoService when androidx.startup runs create, and keeps
 * the bound service in a field that the connection callbacks set and clear. Its dependency list
 * starts with CoreInitializer and adds the tile store initializer when that class loads, so
 * startup runs those before this one.
 */
package com.mapbox.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import androidx.startup.Initializer

class MapboxSDKCommonInitializer : Initializer<MapboxSDKCommon> {

  private var systemInfoService: SystemInfoService? = null

  private val systemInfoServiceConnection = object : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // Only a binder of SystemInfoService's own Binder type yields the service; any other binder
      // leaves the field unchanged.
      if (service is SystemInfoService.Binder) {
        systemInfoService = service.service
      }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
      systemInfoService = null
    }
  }

  override fun create(context: Context): MapboxSDKCommon {
    // BIND_AUTO_CREATE starts the service if needed, but binding is asynchronous, so
    // systemInfoService stays null until onServiceConnected runs.
    context.bindService(Intent(context, SystemInfoService::class.java), systemInfoServiceConnection, Context.BIND_AUTO_CREATE)
    return MapboxSDKCommon
  }

  // CoreInitializer is a dependency for MapboxSDKCommonInitializer, so it must be initialized before
  // MapboxSDKCommonInitializer.
  override fun dependencies(): MutableList<Class<out Initializer<*>>> {
    val dependencies = mutableListOf<Class<out Initializer<*>>>(CoreInitializer::class.java)

    // TileStoreServiceInitializer is added only when it is on the classpath.
    try {
      // Class.forName throws when the class cannot be loaded, and the catch swallows that, so the
      // list then holds only CoreInitializer.
      @Suppress("UNCHECKED_CAST")
      val tileStoreServiceInitializerClass = (Class.forName(
        "com.mapbox.common.tilestore.TileStoreServiceInitializer"
      ) as? Class<Initializer<*>>)

      tileStoreServiceInitializerClass?.let {
        dependencies.add(it)
      }
    } catch (e: Exception) {
      // ignore
    }

    return dependencies
  }

  companion object {
    /**
     * Java callers see this as a static method; it hands off to CoreInitializer and lets
     * NameNotFoundException propagate.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun createSystemInformation() = CoreInitializer.createSystemInformation()
  }
}
