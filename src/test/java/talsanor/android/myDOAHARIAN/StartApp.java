/*
 * Starts the app the way a launcher would, by reading the package's launch intent and building the
 * activity it names. It also pages that activity's ViewPager to a given index and returns the
 * fragment shown there. PrayerPagesTest uses both helpers, and the start test prints the first
 * page's loaded URL.
 */
package talsanor.android.myDOAHARIAN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as a launcher does, and prints the URL the first page loaded.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Builds and sets up the activity named by the package's launch intent. */
    static FragmentActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would end in a
        // NullPointerException on the next line.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends FragmentActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Pages the launcher to page index and returns the fragment shown there. */
    static Fragment page(FragmentActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index, false);
        // Runs the pending main-looper work, so the pager's fragment transaction is committed
        // before the lookup.
        shadowOf(activity.getMainLooper()).idle();
        // Gives null if the adapter has not created the fragment at that position.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
    }

    @Test
    public void start() throws ClassNotFoundException {
        // Pages to index 0 before reading, so the first fragment exists and has a view.
        WebView webView = (WebView) page(launch(), 0).getView().findViewById(R.id.webView1);
        System.out.println(shadowOf(webView).getLastLoadedUrl());
    }
}
