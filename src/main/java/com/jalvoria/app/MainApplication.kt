/*
 * Starts React Native when the process is created and supplies the host that React activities use.
 */
package com.jalvoria.app

import android.app.Application
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost

class MainApplication : Application(), ReactApplication {

  /**
   * The host is built lazily on first access, combining autolinked packages from PackageList with
   * AppLauncherPackage so JavaScript can reach the AppLauncher module.
   */
  override val reactHost: ReactHost by lazy {
    getDefaultReactHost(
        applicationContext,
        PackageList(this).packages.apply {
          add(AppLauncherPackage())   // <-- our custom launcher module
        }
    )
  }

  override fun onCreate() {
    super.onCreate()
    loadReactNative(this)
  }
}
