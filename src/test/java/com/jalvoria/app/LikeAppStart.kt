/* LikeAppStart, the start, and LikeAppTest, the tests. */
package com.jalvoria.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import com.facebook.react.ReactApplication
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The application under test must implement ReactApplication, otherwise this cast throws
 * ClassCastException.
 */
private val host get() = (getApplication() as ReactApplication).reactHost

/**
 * Registers fake installed apps from a comma-separated list of "package" or "package:scheme", e.g.
 * "com.example.maps:geo,com.example.notes" gives both packages a launcher Main activity and gives
 * maps a View activity for geo URIs.
 */
fun phone(apps: String) {
  val pm = shadowOf(getApplication().packageManager)
  // With this on, starting an intent that no registered activity matches fails instead of being
  // silently recorded, so unresolvable routes behave as on a device.
  shadowOf(getApplication()).checkActivities(true)
  fun add(component: ComponentName, filter: IntentFilter) {
    pm.addActivityIfNotPresent(component)
    pm.addIntentFilterForActivity(component, filter)
  }
  // Appending ":" makes every entry split into at least two parts, so "com.example.notes" becomes
  // ["com.example.notes", ""] and destructuring gets an empty scheme.
  for ((pkg, scheme) in apps.split(',').map { "$it:".split(':') }) {
    add(ComponentName(pkg, "$pkg.Main"),
        IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    if (scheme != "") add(ComponentName(pkg, "$pkg.View"), IntentFilter(Intent.ACTION_VIEW)
        .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
  }
}

/**
 * Resolves the app's own launcher activity through the package manager and drives it through
 * create, start and resume; the !! fails if no launcher activity is registered.
 */
fun launch(): ActivityController<out Activity> {
  val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
      .setPackage("com.jalvoria.app")
  val info = getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
  return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity::class.java),
      intent.setClassName(info.packageName, info.name)).setup()
}

fun call(line: String): String {
  val module = host.getNativeModule("AppLauncher")!!
  val words = line.split(' ')
  val method = module.javaClass.methods
      .first { it.name == words[0] && it.isAnnotationPresent(ReactMethod::class.java) }
  var result: Any? = null
  // The Promise is taken to be the last parameter, so "open geo:0,0" against three parameters
  // passes "geo:0,0" and null; "open  " passes "" and "".
  val args = (1 until method.parameterCount).map { words.getOrNull(it) }
  method.invoke(module, *args.toTypedArray(),
      object : Promise { override fun resolve(value: Any?) { result = value } })
  // nextStartedActivity removes the intent it returns, so each call reports only what it started
  // itself.
  val i = shadowOf(getApplication()).nextStartedActivity ?: return "$line -> $result"
  return "$line -> $result: ${i.action?.substringAfterLast('.')} ${i.data} " +
      "${i.component?.flattenToShortString() ?: i.`package`} " +
      "newTask=${i.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0}"
}

fun started(activity: Activity) = "${activity.javaClass.simpleName} renders ${host.component}, " +
    "fabric ${host.fabricEnabled}, modules ${host.nativeModules.keys}"

@RunWith(RobolectricTestRunner::class)
class LikeAppStart {
  @Test
  fun run() {
    phone(System.getProperty("apps", ""))
    println(started(launch().get()))
    for (line in System.getProperty("calls", "").split("; ")) println(call(line))
  }
}

@RunWith(RobolectricTestRunner::class)
class LikeAppTest {
  /**
   * Property initializers run in declaration order, so the apps are registered before launch()
   * below resolves the launcher activity.
   */
  init { phone("com.example.maps:geo,com.example.notes") }
  private val activity = launch()
  /**
   * Ends in "newTask" so each test appends "=false" or "=true" for the expected flag.
   */
  private val maps = "VIEW geo:0,0 com.example.maps newTask"

  private fun expect(line: String, result: String) = assertEquals("$line -> $result", call(line))

  @Test
  fun launcherStartsLikeAppWithAppLauncher() {
    assertEquals("MainActivity renders LikeApp, fabric true, modules [AppLauncher]",
        started(activity.get()))
    assertTrue(host.getNativeModule("AppLauncher") is AppLauncherModule)
  }

  @Test
  fun isInstalledAnswersByPackage() {
    expect("isInstalled com.example.notes", "true")
    expect("isInstalled com.example.none", "false")
  }

  @Test
  fun openTakesTheFirstRouteThatStarts() {
    expect("open geo:0,0 com.example.maps", "deeplink: $maps=false")
    expect("open geo:0,0", "deeplink: VIEW geo:0,0 null newTask=false")
    expect("open https://a.b com.example.notes", "app: MAIN null com.example.notes/.Main newTask=true")
  }

  @Test
  fun openResolvesNoneWhenNothingStarts() {
    // This package is installed but has no activities, so nothing in it can be started.
    shadowOf(getApplication().packageManager)
        .installPackage(PackageInfo().apply { packageName = "com.example.bare" })
    for (line in listOf("open https://a.b", "open", "open  ", "open https://a.b com.example.bare"))
      expect(line, "none")
  }

  @Test
  fun openWithoutCurrentActivityStartsNewTask() {
    // Destroying the activity makes the delegate clear the context's currentActivity, so the start
    // must come from outside an activity and carries FLAG_ACTIVITY_NEW_TASK.
    activity.pause().stop().destroy()
    expect("open geo:0,0 com.example.maps", "deeplink: $maps=true")
  }
}
