/* Stands in for React Native's ViewManager; the app supplies none. */
package com.facebook.react.uimanager

abstract class ViewManager<T, C>
