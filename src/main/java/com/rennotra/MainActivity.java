/*
 * Starts the React component named newsmemory and hands this activity and that name to
 * MainActivityDelegate as its delegate.
 */
package com.rennotra;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class MainActivity extends ReactActivity {
  @Override
  protected String getMainComponentName() {
    return "newsmemory";
  }

  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new MainActivityDelegate(this, getMainComponentName());
  }
}
