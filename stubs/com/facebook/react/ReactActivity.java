/* Stands in for React Native's ReactActivity: its delegate loads the app; the view stays empty. */
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate delegate;

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    delegate = createReactActivityDelegate();
    delegate.loadApp();
    setContentView(new FrameLayout(this));
  }

  @Override
  protected void onDestroy() {
    delegate.onDestroy();
    super.onDestroy();
  }
}
