/*
 * Robolectric tests that launch MainActivity with different intents and check the properties
 * bundle given to the React root view. Each launch drives the activity through setup, then takes
 * the first child of the content frame and reads its stored app properties. The tests cover the
 * launcher entry, the Kindle rule in AppUtils.initBaseAppProps, url building from deep links and
 * from extras, and the broadcast sent when a new intent arrives.
 */
package com.rennotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import com.library.utilities.AppUtils;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  private static Bundle launch(Intent intent) {
    // setup runs create, start and resume, so the delegate has already set its root view as the
    // content by the time the view is read.
    ViewGroup content = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(android.R.id.content);
    // The cast throws ClassCastException if the delegate built any other root view class, so this
    // also checks the view type.
    return ((RNGestureHandlerEnabledRootView) content.getChildAt(0)).getAppProperties();
  }

  /**
   * The xhdpi qualifier makes densityDpi 320, which is the densityDPI value the test expects.
   */
  @Test
  @Config(qualifiers = "xhdpi")
  public void launcherStartHandsBasePropsToTheRootView() {
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
    Bundle props = launch(launcher);
    assertEquals("Harbor Gazette", props.getString("appName"));
    assertEquals("harborgazette_rn_3313", props.getString("pSetup"));
    assertEquals(320, props.getDouble("densityDPI"), 0);
    // A plain launcher intent carries no data and no extras, so no url key is set.
    assertFalse(props.containsKey("url"));
  }

  @Test
  public void isKindleFollowsEachDeviceRule() {
    // Each pair is manufacturer then model; the first three are expected to give isKindle true and
    // the plain model Kindle false.
    String[][] devices = {{"Amazon", "AFTMM"}, {"x", "Kindle Fire"}, {"x", "KFTT"}, {"x", "Kindle"}};
    for (int i = 0; i < devices.length; i++) {
      ShadowBuild.setManufacturer(devices[i][0]);
      ShadowBuild.setModel(devices[i][1]);
      // i < 3 is the expected value, and the model string serves as the failure message.
      assertEquals(devices[i][1], i < 3, AppUtils.initBaseAppProps(app).getBoolean("isKindle"));
    }
  }

  @Test
  public void deepLinkGivesUrlOnlyOnGazetteHost() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://gazette.example/a?id=7"));
    // Resolving the view intent checks that the manifest routes this link to MainActivity.
    assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
    assertEquals("https://gazette.example/a?id=7", launch(link).getString("url"));
    // A link on another host still opens the activity but leaves url out.
    assertFalse(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/a"))).containsKey("url"));
  }

  @Test
  public void extrasBuildUrlWithEveryExtra() {
    // A path extra of edition becomes the host edition and the query path=edition, with a trailing
    // ampersand after the last pair.
    assertEquals("com.newsmemory://edition/?path=edition&", launch(new Intent().putExtra("path", "edition")).getString("url"));
    String url = launch(new Intent().putExtra("machine", "m").putExtra("pSetup", "p")).getString("url");
    // Bundle key order is not fixed, so the pattern accepts the two extras in either order.
    assertTrue(url, url.matches("com\\.newsmemory://load/\\?(machine=m&pSetup=p&|pSetup=p&machine=m&)"));
    // An empty path extra leaves url out even though machine is set.
    assertFalse(launch(new Intent().putExtra("machine", "m").putExtra("path", "")).containsKey("url"));
  }

  @Test
  public void newIntentBroadcastsPropsUnlessEmpty() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // An intent with no extras sends nothing, so only the second intent produces the single
    // broadcast counted below.
    controller.newIntent(new Intent());
    controller.newIntent(new Intent().putExtra("path", "edition"));
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(1, sent.size());
    assertEquals("com.rennotra.newsmemory.onnewintent", sent.get(0).getAction());
    Bundle data = sent.get(0).getBundleExtra("data");
    assertEquals("Harbor Gazette", data.getString("appName"));
    assertEquals("com.newsmemory://edition/?path=edition&", data.getString("url"));
  }
}
