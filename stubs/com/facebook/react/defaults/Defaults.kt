/* Stands in for React Native's defaults package. */
package com.facebook.react.defaults

import android.content.Context
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage

/**
 * This flag is publicly settable here, whereas React Native keeps its setter private.
 */
object DefaultNewArchitectureEntryPoint { var fabricEnabled = false }

object DefaultReactHost {
  fun getDefaultReactHost(context: Context, packages: List<ReactPackage>) = ReactHost(context, packages)
}

class DefaultReactActivityDelegate(activity: ReactActivity, name: String, fabricEnabled: Boolean)
  : ReactActivityDelegate(activity, name, fabricEnabled)
