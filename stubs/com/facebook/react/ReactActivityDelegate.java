// Stand-in for React Native's ReactActivityDelegate: React Native's runtime can't run on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(mActivity);
  }

  protected Bundle getLaunchOptions() {
    return null;
  }

  /**
   * Skips React Native's host, instance manager and null check on the component name; only
   * creating the root view, starting it with the launch options and setting it as content remain.
   */
  protected void onCreate(Bundle savedInstanceState) {
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(mMainComponentName, getLaunchOptions());
    mActivity.setContentView(rootView);
  }

  /**
   * This stub always returns false, so ReactActivity always falls back to Activity.onNewIntent;
   * React Native's delegate passes the intent to an existing React instance and returns true.
   */
  public boolean onNewIntent(Intent intent) {
    return false;
  }
}
