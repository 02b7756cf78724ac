/* Stands in for React Native: a host that loads native modules; no JavaScript engine, no rendering. */
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.content.Context
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.uimanager.ViewManager

interface ReactPackage {
  fun createNativeModules(ctx: ReactApplicationContext): List<NativeModule>
  fun createViewManagers(ctx: ReactApplicationContext): List<ViewManager<*, *>>
}

interface ReactApplication { val reactHost: ReactHost }

/** The autolinked packages: this project links none. */
class PackageList(application: Application) { val packages = ArrayList<ReactPackage>() }

object ReactNativeApplicationEntryPoint {
  var loaded = false

  fun loadReactNative(context: Context) {
    loaded = true
    DefaultNewArchitectureEntryPoint.fabricEnabled = true
  }
}

class ReactHost(private val context: Context, private val packages: List<ReactPackage>) {
  val nativeModules = LinkedHashMap<String, NativeModule>()
  var component: String? = null
  var fabricEnabled = false
  val reactContext by lazy {
    check(ReactNativeApplicationEntryPoint.loaded) { "React Native is not loaded" }
    ReactApplicationContext(context).also { ctx ->
      for (p in packages) {
        p.createNativeModules(ctx).forEach { nativeModules[it.getName()] = it }
        p.createViewManagers(ctx)
      }
    }
  }

  fun getNativeModule(name: String) = nativeModules[name]
}

open class ReactActivityDelegate(
    private val activity: Activity, private val mainComponentName: String?,
    private val fabricEnabled: Boolean
) {
  private val host get() = (activity.application as ReactApplication).reactHost

  /**
   * Takes no app key and only records state on the host, whereas React Native's loadApp mounts the
   * component's root view into the activity.
   */
  fun loadApp() {
    host.reactContext.currentActivity = activity
    host.component = mainComponentName
    host.fabricEnabled = fabricEnabled
  }

  fun onDestroy() { host.reactContext.currentActivity = null }
}
