/*
 * Drives MainActivity and CustomWebview under Robolectric against the ad stubs, which write to the
 * log instead of reaching the ad service. Each test launches the activity through the package's
 * launcher intent with start(). Row taps go through tap(), which returns the activity started for
 * a result so its intent can be checked or fed back. Ad behaviour is checked through the stubs'
 * log tags: "AdView" for banner requests and "InterstitialAd" for shows. An interstitial load only
 * completes when the main looper is idled, so tests idle it before asserting.
 */
package telugu.telugulatestnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the package's launcher activity, as a phone's launcher would. */
    private static MainActivity start() throws Exception {
        // Resolves the launcher entry from the manifest, so the test fails here if MainActivity is
        // not the launcher, because the cast below would throw.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("telugu.telugulatestnews");
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its views and
        // the banner request exist when it returns.
        return (MainActivity) Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Taps a row of the list and returns what that started. */
    private static IntentForResult tap(MainActivity activity, int row) {
        ListView list = activity.findViewById(R.id.listView1);
        // Clicks with no row view; the position and the id are both the row index.
        list.performItemClick(null, row, row);
        // Takes and removes the oldest startActivityForResult, so each tap's result is read once.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void startsFromTheLauncherWithBannerAndList() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertTrue(activity.findViewById(R.id.adView_homepage) instanceof AdView);
        // The stub AdView logs once per loadAd, so exactly one banner request was made during
        // start.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
        assertEquals(12, ((ListView) activity.findViewById(R.id.listView1)).getCount());
    }

    @Test
    public void rowsShowTheNameAndImageAtTheirIndex() throws Exception {
        ListView list = start().findViewById(R.id.listView1);
        String[] names = {"Eenadu", "Namastheandhra"};
        int[] images = {R.drawable.eenadu, R.drawable.namaste_andhra};
        // The first and last of the 12 rows.
        int[] rows = {0, 11};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(rows[i], null, list);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.textView1)).getText().toString());
            ImageView image = row.findViewById(R.id.imageView1);
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingEachRowOpensItsSite() throws Exception {
        MainActivity activity = start();
        for (int row = 0; row < 12; row++) {
            String name = activity.ListItemsName[row];
            IntentForResult started = tap(activity, row);
            assertEquals(name + " is Loading...", ShadowToast.getTextOfLatestToast());
            assertEquals(1, started.requestCode);
            assertEquals(CustomWebview.class.getName(), started.intent.getComponent().getClassName());
            // Only checks that the lowercased name appears, e.g. row 0's name Eenadu must appear
            // as eenadu somewhere in its URL.
            assertTrue(started.intent.getStringExtra("url").contains(name.toLowerCase()));
        }
    }

    @Test
    public void customWebviewLoadsTheUrlItIsHanded() throws Exception {
        Intent intent = tap(start(), 0).intent;
        CustomWebview activity = Robolectric.buildActivity(CustomWebview.class, intent).setup().get();
        // CustomWebview sets no layout, so its WebView is the only child of the framework's
        // content frame.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://m.eenadu.net/", shadowOf(webView).getLastLoadedUrl());
        // Without the INTERNET permission declared for the package, a real WebView could not fetch
        // the page.
        assertEquals(PackageManager.PERMISSION_GRANTED, activity.getPackageManager()
                .checkPermission(android.Manifest.permission.INTERNET, activity.getPackageName()));
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Would you like to close this appplication?", message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drains the main looper so work posted by the click runs before the dialog and activity
        // state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void comingBackFromASiteShowsTheInterstitialOnceLoaded() throws Exception {
        MainActivity activity = start();
        // Delivers a cancelled result for the site tap, as if the user had come back from
        // CustomWebview.
        shadowOf(activity).receiveResult(tap(activity, 0).intent, Activity.RESULT_CANCELED, null);
        // Nothing is shown yet, because the stub's load only completes on a later pass of the
        // looper.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> shown = ShadowLog.getLogsForTag("InterstitialAd");
        assertEquals(1, shown.size());
        // The logged id ties the show to the ad unit from the telugu_webviewback_interstitial
        // string.
        assertEquals("shown: " + activity.getString(R.string.telugu_webviewback_interstitial), shown.get(0).msg);
    }

    @Test
    public void displayShowsALoadedInterstitialAtOnce() throws Exception {
        MainActivity activity = start();
        activity.loadInterstitial();
        // Idling first completes the load, so displayInterstitial finds an ad that is already
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();
        activity.displayInterstitial();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
