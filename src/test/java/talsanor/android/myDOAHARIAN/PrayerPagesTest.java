/*
 * Reaches each of the eight pages through the launcher, as a user paging to it would, then checks
 * its asset, banner ad, play/pause/stop buttons, share intent and back key. It also checks that
 * each page's static player is released when the user leaves the page. Each test loops over page
 * indexes 0..7, and all four arrays are read by the same index.
 */
package talsanor.android.myDOAHARIAN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The prayer pages, each reached through the launcher as a user pages to it. */
@RunWith(RobolectricTestRunner.class)
public class PrayerPagesTest {

    /**
     * Order must match the adapter's positions; ASSETS, CLIPS and SHARES are parallel to it, so
     * adding a page means editing all four.
     */
    private static final Class<?>[] PAGES = { FragmentTest10.class, FragmentTest11.class,
            FragmentTest12.class, FragmentTest13.class, FragmentTest14.class, FragmentTest15.class,
            FragmentTest16.class, FragmentTest17.class };
    private static final String[] ASSETS = { "sblm_makan", "slps_makan", "naik_kend", "pakai_baju",
            "depan_cermin", "ziarah_pesakit", "tutup_majlis", "jimak" };
    private static final int[] CLIPS = { R.raw.sblm_makan, R.raw.slps_makan, R.raw.naik_kenderaan,
            R.raw.pakai_baju, R.raw.lihat_cermin, R.raw.ziarah_pesakit, R.raw.slps_majlis, R.raw.sex_2 };
    private static final int[] SHARES = { R.drawable.keluar_masjid_share, R.drawable.slps_makan_share,
            R.drawable.naik_kend_share, R.drawable.pakai_baju_share, R.drawable.depan_cermin_share,
            R.drawable.ziarah_pesakit_share, R.drawable.slps_majlis_share, R.drawable.jimak_share };

    private FragmentActivity activity;

    @Before
    public void launch() throws ReflectiveOperationException {
        // Every clip reports a 1000 ms duration and no preparation delay, so a started player
        // completes inside the 2-second idle used below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        for (Class<?> page : PAGES) {
            // The field is static, so without this reset it would still hold whatever the previous
            // test left, such as null after a release.
            page.getField("mp").set(null, new MediaPlayer()); // as the app's start leaves it
        }
        activity = StartApp.launch();
    }

    /**
     * Going through StartApp.page also pages the pager there, which can detach views of pages far
     * from index.
     */
    private View page(int index) {
        return StartApp.page(activity, index).getView();
    }

    private static MediaPlayer player(int index) throws ReflectiveOperationException {
        return (MediaPlayer) PAGES[index].getField("mp").get(null);
    }

    /**
     * A click on play is expected to put a new, started player into the page's static field.
     */
    private static MediaPlayer play(View page, int index) throws ReflectiveOperationException {
        page.findViewById(R.id.imageButton_play).performClick();
        MediaPlayer mp = player(index);
        assertEquals(State.STARTED, shadowOf(mp).getState());
        return mp;
    }

    /**
     * Idle means only play responds; while playing, only pause and stop respond.
     */
    private static void assertIdle(View page, boolean idle) {
        assertEquals(idle, page.findViewById(R.id.imageButton_play).isClickable());
        assertEquals(!idle, page.findViewById(R.id.imageButton_pause).isClickable());
        assertEquals(!idle, page.findViewById(R.id.imageButton_stop).isClickable());
    }

    @Test
    public void launcherShowsEveryPageInOrderFromTheFirst() {
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        for (int i = 0; i < PAGES.length; i++) {
            assertSame(PAGES[i], StartApp.page(activity, i).getClass());
        }
    }

    @Test
    public void eachPageLoadsItsOwnAsset() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            WebView webView = (WebView) page(i).findViewById(R.id.webView1);
            assertEquals("file:///android_asset/" + ASSETS[i] + ".html",
                    shadowOf(webView).getLastLoadedUrl());
            // A positive height shows the WebView was laid out, not collapsed to nothing.
            assertTrue(webView.getMeasuredHeight() > 0);
            try (InputStream in = activity.getAssets().open(ASSETS[i] + ".html")) {
                // The "\\A" delimiter makes the whole stream one token, so next() returns the
                // entire file.
                assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<h1>Doa "));
            }
        }
    }

    @Test
    public void eachPageRequestsItsBannerAd() {
        for (int i = 0; i < PAGES.length; i++) {
            assertNotNull(((AdView) page(i).findViewById(R.id.adView)).getLoadedRequest());
        }
    }

    @Test
    public void playStartsThePagesClipUntilItCompletes() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            View page = page(i);
            assertIdle(page, true);
            MediaPlayer initial = player(i);
            MediaPlayer mp = play(page, i);
            // Play must end the player that was there before, not leak it.
            assertEquals(State.END, shadowOf(initial).getState());
            assertEquals(CLIPS[i], shadowOf(mp).getSourceResId());
            assertNotNull(activity.getResources().openRawResourceFd(CLIPS[i]));
            assertIdle(page, false);

            // Two seconds passes the 1000 ms duration set in launch, so the completion callback
            // runs and must reset the buttons.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(State.END, shadowOf(mp).getState());
            assertIdle(page, true);
        }
    }

    @Test
    public void stopAndPauseEndAPlayingClip() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            View page = page(i);
            // Each button gets a fresh play, because the previous button already ended the player.
            for (int button : new int[] { R.id.imageButton_stop, R.id.imageButton_pause }) {
                MediaPlayer mp = play(page, i);
                page.findViewById(button).performClick();
                assertEquals(State.END, shadowOf(mp).getState());
                assertIdle(page, true);
            }
        }
    }

    @Test
    public void shareOffersThePagesPicture() {
        for (int i = 0; i < PAGES.length; i++) {
            page(i).findViewById(R.id.imageButton_share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share Via..", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals("some text", send.getStringExtra("sms_body"));
            // The URI uses the numeric resource id, not the drawable's name, so it matches only
            // when the page builds it the same way.
            assertEquals(Uri.parse("android.resource://talsanor.android.myDOAHARIAN/drawable/" + SHARES[i]),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertNotNull(activity.getResources().getDrawable(SHARES[i], null));
        }
    }

    @Test
    public void backKeyReleasesThePlayerWithoutConsumingTheKey() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            View page = page(i);
            MediaPlayer mp = play(page, i);
            // The key goes to the WebView's parent, so that layout must be able to take focus.
            View root = (View) page.findViewById(R.id.webView1).getParent();
            assertTrue(root.requestFocus());
            // False means the page does not consume the key, so the activity still handles back
            // normally.
            assertFalse(root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(State.END, shadowOf(mp).getState());
            assertNull(player(i));
        }
    }

    @Test
    public void leavingAPageReleasesItsPlayer() throws Exception {
        for (int i = 0; i < PAGES.length; i++) {
            MediaPlayer mp = play(page(i), i);
            // Four pages away, for example from 5 to 1, lies beyond the ViewPager's default
            // offscreen limit of one page, so page i is taken down and must release its player.
            StartApp.page(activity, (i + 4) % PAGES.length);
            assertEquals(State.END, shadowOf(mp).getState());
            assertNull(player(i));
        }
    }
}
