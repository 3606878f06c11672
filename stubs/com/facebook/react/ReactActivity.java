// Stand-in for React Native's ReactActivity: hands onCreate and onNewIntent to its delegate.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Forwards only onCreate and onNewIntent; React Native's activity also forwards pause, resume,
 * destroy, back presses and key events to its delegate.
 */
public abstract class ReactActivity extends Activity {
  private ReactActivityDelegate mDelegate;

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Here the delegate is built in onCreate, whereas React Native's activity builds it in its
    // constructor.
    mDelegate = createReactActivityDelegate();
    mDelegate.onCreate(savedInstanceState);
  }

  @Override
  public void onNewIntent(Intent intent) {
    if (!mDelegate.onNewIntent(intent)) {
      super.onNewIntent(intent);
    }
  }
}
