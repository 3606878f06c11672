/*
 * Feeds launch data from Android intents into a React Native app. On creation it turns the
 * launching intent into a props Bundle, stores it and hands it out as the launch options. On later
 * intents it builds the same kind of Bundle and broadcasts it instead. Both paths start from the
 * base props and add a single "url" entry only when intentIsEmpty judges that the intent carries
 * usable data.
 */
package com.rennotra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

public class MainActivityDelegate extends ReactActivityDelegate {
  private static final String TAG = "MAIN_ACTIVITY";
  private Bundle mInitialProps = null;
  private Activity mActivity = null;

  public MainActivityDelegate(Activity activity, String mainComponentName) {
    super(activity, mainComponentName);
    mActivity = activity;
  }

  @Override
  protected ReactRootView createRootView() {
    return new RNGestureHandlerEnabledRootView(mActivity);
  }

  @Override
  public boolean onNewIntent(Intent intent) {
    Log.d(TAG, "new intent received");
    // Only intents with usable data are broadcast, under the key "data"; super.onNewIntent runs in
    // every case.
    if(!this.intentIsEmpty(intent)) {
      Bundle props = getPropsFromIntent(intent);
      Log.d(TAG, "new intent received props: " + props.toString());
      Intent broadcastIntent = new Intent();
      broadcastIntent.setAction("com.rennotra.newsmemory.onnewintent");
      broadcastIntent.putExtra("data", props);
      mActivity.sendBroadcast(broadcastIntent);
    }

    return super.onNewIntent(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    Intent intent = mActivity.getIntent();
    mInitialProps = getPropsFromIntent(intent);

    Log.d(TAG, "on create props: " + mInitialProps.toString());
    super.onCreate(savedInstanceState);
  }

  /**
   * An intent counts as non-empty when its data URI has the expected host, or its extras hold a
   * non-empty "path", or both "machine" and "pSetup" are non-empty; a null intent is always empty.
   */
  private boolean intentIsEmpty(Intent intent) {
    boolean intentIsEmpty = true;
    if(intent != null) {
      Uri uri = intent.getData();
      if(uri != null && "gazette.example".equals(uri.getHost())) {
        intentIsEmpty = false;
      } else if(intent.getExtras() != null) {
        Bundle extras = intent.getExtras();

        if((extras.containsKey("path") && !extras.getString("path").isEmpty())
          || ((extras.containsKey("machine") && !extras.getString("machine", "").isEmpty())
            && (extras.containsKey("pSetup") && !extras.getString("pSetup", "").isEmpty())
        )) {
          intentIsEmpty = false;
        }
      }
    }

    Log.d(TAG, "intent is empty: " + intentIsEmpty);

    return intentIsEmpty;
  }

  private Bundle getPropsFromIntent(Intent intent) {
    Bundle props = AppUtils.initBaseAppProps(mActivity);

    if(!intentIsEmpty(intent)) {
      Bundle appParams = getBundleFromIntent(intent);
      props.putAll(appParams);
    }

    return props;
  }

  private Bundle getBundleFromIntent(Intent intent) {
    Bundle params = new Bundle();
    if(intent != null) {
      Uri uri = intent.getData();
      if(uri != null && "gazette.example".equals(uri.getHost())) {
        String url = uri.toString();
        params.putString("url", url);
      } else {
        if(intent.getExtras() != null && intent.getExtras().size() > 0) {
          Bundle extras = intent.getExtras();
          String path = extras.getString("path","load");
          // Rebuild the extras as a deep link query string
          StringBuilder url = new StringBuilder("com.newsmemory://" + path + "/?");
          for (String key : extras.keySet()) {
            url.append(Uri.encode(key)).append("=").append(Uri.encode(String.valueOf(extras.get(key)))).append("&");
          }

          params.putString("url", url.toString());
        }
      }
    }
    return params;
  }

  @Override
  protected Bundle getLaunchOptions() {
    return mInitialProps;
  }
}
