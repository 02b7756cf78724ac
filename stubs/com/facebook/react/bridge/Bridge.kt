/* Stands in for React Native's bridge: no JavaScript engine; a Promise is the caller's. */
package com.facebook.react.bridge

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

interface Promise { fun resolve(value: Any?) }

interface NativeModule { fun getName(): String }

annotation class ReactMethod

abstract class ReactContextBaseJavaModule(context: ReactApplicationContext) : NativeModule

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
  var currentActivity: Activity? = null
}
