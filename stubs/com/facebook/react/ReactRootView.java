// Stand-in for React Native's ReactRootView: keeps the app properties that the app is started with.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private Bundle mAppProperties;

  public ReactRootView(Context context) {
    super(context);
  }

  /**
   * Takes no instance manager and starts nothing, unlike React Native's method; it only stores the
   * bundle that getAppProperties returns.
   */
  public void startReactApplication(String moduleName, Bundle initialProperties) {
    mAppProperties = initialProperties;
  }

  public Bundle getAppProperties() {
    return mAppProperties;
  }
}
