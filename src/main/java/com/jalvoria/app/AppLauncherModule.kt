/*
 * Exposes to JavaScript a native module named AppLauncher that reports whether a package is
 * installed and opens a URL or app. The open method tries routes in order and resolves its promise
 * with the route that worked: "deeplink", "app" or "none". The start helper launches every route's
 * intent and returns false on failure, so open can fall through to the next route.
 */
package com.jalvoria.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class AppLauncherModule(private val ctx: ReactApplicationContext)
  : ReactContextBaseJavaModule(ctx) {

  override fun getName() = "AppLauncher"

  /**
   * getPackageInfo throws NameNotFoundException for an unknown package, and that is mapped to
   * false.
   */
  private fun installed(pkg: String): Boolean = try {
    ctx.packageManager.getPackageInfo(pkg, 0); true
  } catch (e: PackageManager.NameNotFoundException) { false }

  /**
   * Any exception, such as no activity matching the intent, yields false instead of rejecting the
   * promise.
   */
  private fun start(intent: Intent): Boolean = try {
    val activity: Activity? = ctx.currentActivity
    // Without a current activity, the application context needs FLAG_ACTIVITY_NEW_TASK to start an
    // activity.
    if (activity != null) activity.startActivity(intent)
    else { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); ctx.startActivity(intent) }
    true
  } catch (e: Exception) { false }

  @ReactMethod
  fun isInstalled(pkg: String, promise: Promise) { promise.resolve(installed(pkg)) }

  @ReactMethod
  fun open(url: String?, pkg: String?, promise: Promise) {
    // The short-circuit keeps installed from being called with a null or empty pkg.
    val isPkgInstalled = !pkg.isNullOrEmpty() && installed(pkg)

    // 1) Direct deep link
    if (!url.isNullOrEmpty()) {
      val uri = Uri.parse(url)
      if (isPkgInstalled) {
        if (start(Intent(Intent.ACTION_VIEW, uri).setPackage(pkg))) {
          promise.resolve("deeplink"); return
        }
      }
      if (uri.scheme != "http" && uri.scheme != "https") {
        if (start(Intent(Intent.ACTION_VIEW, uri))) { promise.resolve("deeplink"); return }
      }
    }

    // 2) Package launch (opens app's default activity) — never a web page
    if (isPkgInstalled) {
      // A null launch intent, for a package with no launcher activity, falls through to "none".
      ctx.packageManager.getLaunchIntentForPackage(pkg!!)?.let {
        if (start(it)) { promise.resolve("app"); return }
      }
    }

    // 3) Nothing available; an http(s) URL is not opened in a browser.
    promise.resolve("none")
  }
}
