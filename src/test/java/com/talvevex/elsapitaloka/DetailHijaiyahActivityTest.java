/*
 * Robolectric tests drive DetailHijaiyahActivity through its views and check the player, labels,
 * lyric page and ad banner. The helpers open the activity with the same two extras MainActivity
 * sends, read the private mPlayer by reflection, read the play button's icon resource, and advance
 * the main looper clock so the activity's timed updates and posted callbacks run. MainActivityTest
 * reuses these static helpers.
 */
package com.talvevex.elsapitaloka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.talvevex.elsapitaloka.Utils.GDPR;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailHijaiyahActivityTest {

    /**
     * Every media source reports 245,600 ms with no preparation delay, so the activity shows a
     * total of "4:05" and sets a seek bar maximum of 245 seconds.
     */
    @Before
    public void everyTrackLasts245600Ms() {
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(245_600, 0));
    }

    static DetailHijaiyahActivity open(Intent intent) {
        return Robolectric.buildActivity(DetailHijaiyahActivity.class, intent).setup().get();
    }

    /**
     * suara is one-based, so track 3 takes its title from nameArray[2].
     */
    static DetailHijaiyahActivity open(int suara) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DetailHijaiyahActivity.class)
                .putExtra("EXTRA_JUDUL", MyData.nameArray[suara - 1])
                .putExtra("EXTRA_SUARA", suara));
    }

    static MediaPlayer player(DetailHijaiyahActivity activity) {
        return ReflectionHelpers.getField(activity, "mPlayer");
    }

    /**
     * The button's drawable remembers the resource id it was inflated from, so it can be compared
     * with R.drawable ids.
     */
    static int icon(DetailHijaiyahActivity activity) {
        return shadowOf(activity.imageButton.getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due; tick(0) runs
     * only what is already pending.
     */
    static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A shown track has its title, the asset page elsapitaloka<suara>.html (track 3 gives
     * elsapitaloka3.html), a playing player and the pause icon.
     */
    static void assertShowsTrack(DetailHijaiyahActivity activity, int suara) throws Exception {
        assertEquals(MyData.nameArray[suara - 1], activity.txt_nama_huruf.getText().toString());
        String page = "elsapitaloka" + suara + ".html";
        assertEquals("file:///android_asset/" + page, shadowOf(activity.wv).getLastLoadedUrl());
        // Opening the asset throws IOException if the page does not exist, so the URL check cannot
        // pass for a missing file.
        activity.getAssets().open(page).close();
        assertTrue(player(activity).isPlaying());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));
    }

    @Test
    public void opensTheTrackItIsGiven() throws Exception {
        DetailHijaiyahActivity activity = open(3);

        assertShowsTrack(activity, 3);
        assertEquals("0:00", activity.txtCurrentDurasi.getText().toString());
        assertEquals("4:05", activity.txtDurasi.getText().toString());
        assertEquals(245, activity.sb.getMax());
    }

    @Test
    public void playButtonPausesAndResumes() {
        DetailHijaiyahActivity activity = open(1);

        // open leaves the track playing, so the first click pauses it and the second click resumes
        // it.
        activity.imageButton.performClick();
        assertFalse(player(activity).isPlaying());
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon(activity));

        activity.imageButton.performClick();
        assertTrue(player(activity).isPlaying());
        assertEquals(R.drawable.ic_pause_circle_outline_black_24dp, icon(activity));
    }

    @Test
    public void prevAndNextStepThroughEveryTrackAndWrap() throws Exception {
        DetailHijaiyahActivity activity = open(1);

        // Stepping back from track 1 wraps round to track 20.
        activity.btn_prev.performClick();
        assertShowsTrack(activity, 20);
        // The track is paused first; each following next must still leave the new track playing.
        activity.imageButton.performClick();
        // Starting from track 20, twenty next clicks visit tracks 1 to 20 in turn.
        for (int suara = 1; suara <= 20; suara++) {
            activity.btn_next.performClick();
            assertShowsTrack(activity, suara);
        }
        activity.btn_prev.performClick();
        assertShowsTrack(activity, 19);
    }

    @Test
    public void onlyADragOfTheBarSeeks() {
        DetailHijaiyahActivity activity = open(1);

        // Calling the listener with fromUser true stands for a drag: progress 30 is read as
        // seconds and seeks to 30,000 ms.
        shadowOf(activity.sb).getOnSeekBarChangeListener().onProgressChanged(activity.sb, 30, true);
        tick(0);
        assertEquals(30_000, player(activity).getCurrentPosition());

        // setProgress reports fromUser as false, so the player must stay at 30,000 ms.
        activity.sb.setProgress(60);
        tick(0);
        assertEquals(30_000, player(activity).getCurrentPosition());
    }

    @Test
    public void eachSecondTheBarFollowsAndTheEndStartsTheNextTrack() throws Exception {
        DetailHijaiyahActivity activity = open(20);
        MediaPlayer first = player(activity);

        // After two seconds the bar reads 2 and the current-time label reads "0:02".
        tick(2_000);
        assertEquals(2, activity.sb.getProgress());
        assertEquals("0:02", activity.txtCurrentDurasi.getText().toString());

        // After the jump to 242,000 ms and one more second, the label reads "4:03".
        first.seekTo(242_000);
        tick(1_000);
        assertEquals("4:03", activity.txtCurrentDurasi.getText().toString());
        // One second later the test expects the next track: from track 20 playback wraps to track
        // 1, and the finished player reaches END, meaning it was released.
        tick(1_000);
        assertShowsTrack(activity, 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void backToolbarAndRotationReleaseThePlayer() {
        DetailHijaiyahActivity activity = open(1);
        MediaPlayer fromSystem = player(activity);
        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fromSystem).getState());
        assertTrue(activity.isFinishing());

        activity = open(1);
        MediaPlayer fromToolbar = player(activity);
        // The toolbar's ImageButton child is its navigation button, so clicking it stands for
        // pressing the toolbar's back arrow.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(fromToolbar).getState());
        assertTrue(activity.isFinishing());

        ActivityController<DetailHijaiyahActivity> rotated =
                Robolectric.buildActivity(DetailHijaiyahActivity.class, activity.getIntent()).setup();
        MediaPlayer beforeRotation = player(rotated.get());
        // recreate destroys the old instance, whose player must be released, while the new
        // instance plays again.
        rotated.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(beforeRotation).getState());
        assertTrue(player(rotated.get()).isPlaying());
    }

    /**
     * No consent is stored, so the request carries npa "1". The banner's ad never loads, and the
     * activity is expected to hide it.
     */
    @Test
    public void bannerAsksWithGdprExtrasAndHidesWhenNoAdComes() {
        DetailHijaiyahActivity activity = open(1);
        AdView adView = activity.findViewById(R.id.adView);

        assertEquals("1", adView.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals(View.GONE, adView.getVisibility());
    }

    /**
     * A fresh test application has no stored status, so it reads as UNKNOWN and gives npa;
     * NON_PERSONALIZED also gives npa, and only PERSONALIZED leaves the key out.
     */
    @Test
    public void gdprAsksForNonPersonalisedAdsUntilConsentIsGiven() {
        ConsentInformation consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("1", GDPR.getBundleAd(RuntimeEnvironment.getApplication()).getString("npa"));

        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", GDPR.getBundleAd(RuntimeEnvironment.getApplication()).getString("npa"));

        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        Bundle extras = GDPR.getBundleAd(RuntimeEnvironment.getApplication());
        assertFalse(extras.containsKey("npa"));
    }

    /**
     * 65,000 ms is 1 min 5 s and gives "1:05". 3,725,000 ms is 1 h 2 min 5 s and gives "1:2:05":
     * only the seconds are zero-padded.
     */
    @Test
    public void timerPadsSecondsAndShowsHoursOnlyWhenThereAreSome() {
        DetailHijaiyahActivity activity = open(1);
        assertEquals("1:05", activity.milliSecondsToTimer(65_000));
        assertEquals("1:2:05", activity.milliSecondsToTimer(3_725_000));
    }

    @Test
    public void bindingFillsTheFieldsAndUnbindsOnce() {
        DetailHijaiyahActivity activity = open(1);
        assertSame(activity.findViewById(R.id.seekBar), activity.sb);
        assertSame(activity.findViewById(R.id.weblirik), activity.wv);
        assertSame(activity.findViewById(R.id.btn_next), activity.btn_next);

        // A second bind returns a new Unbinder. Its unbind nulls every bound field, and calling it
        // again throws IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.txtDurasi);
        assertNull(activity.txtCurrentDurasi);
        assertNull(activity.imageButton);
        assertNull(activity.txt_nama_huruf);
        assertNull(activity.sb);
        assertNull(activity.wv);
        assertNull(activity.btn_prev);
        assertNull(activity.btn_next);
        try {
            unbinder.unbind();
            fail("a second unbind must throw");
        } catch (IllegalStateException expected) {
        }
    }
}
