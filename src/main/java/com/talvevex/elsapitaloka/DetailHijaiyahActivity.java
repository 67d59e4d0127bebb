/*
 * Plays one of twenty bundled audio tracks, shows its title, and loads a matching local HTML page
 * into a WebView. The track is chosen by an integer index read from the launching intent.
 * putarLagu is the one path that starts a track: it tears down the current player through
 * stopPlaying, builds a new MediaPlayer for the index in suara, starts it, fills the time labels
 * and schedules a once-a-second tick on mHandler. That tick moves the seek bar and moves on to the
 * next track near the end. The prev and next buttons and the tick all wrap the index within
 * 1..jumlahlagu. The shared fields mPlayer, mHandler and mRunnable are released through
 * stopPlaying before each replacement, on back navigation and on destroy. A banner ad is requested
 * once during setup.
 */
package com.talvevex.elsapitaloka;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talvevex.elsapitaloka.Utils.GDPR;

public class DetailHijaiyahActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Checked only in loadBannerAd; when false no ad is requested and only a debug log line is
     * written.
     */
    boolean ENABLE_ADMOB_BANNER_ADS = true;

    @BindView(R.id.txtDurasi)
    TextView txtDurasi;
    @BindView(R.id.txtCurrentDurasi) TextView txtCurrentDurasi;
    @BindView(R.id.imageButton) ImageButton imageButton;
    @BindView(R.id.txt_nama_huruf) TextView txt_nama_huruf;
    @BindView(R.id.seekBar) SeekBar sb;
    @BindView(R.id.weblirik) WebView wv;
    @BindView(R.id.btn_prev) ImageButton btn_prev;
    @BindView(R.id.btn_next) ImageButton btn_next;
    /**
     * Static, so the title read from the last launching intent outlives this screen and is
     * overwritten by the next launch; later track changes update the label but not this field.
     */
    public static String judul;
    /**
     * One-based index of the loaded track; putarLagu uses it to pick the raw resource, title and
     * HTML asset.
     */
    int suara;
    /**
     * Upper bound for the wrap logic; putarLagu has branches for exactly 1 through 20.
     */
    int jumlahlagu = 20;
    /**
     * Kept in a field so stopPlaying can remove the pending tick by reference.
     */
    private Runnable mRunnable;
    private Handler mHandler;
    /**
     * Null whenever no track is loaded; stopPlaying releases and clears it.
     */
    private MediaPlayer mPlayer;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_hijaiyah);

        // Must follow setContentView and come before any bound field is touched below, since it
        // fills those fields from the inflated layout.
        ButterKnife.bind(this);

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name)); //Set Title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp); //Set Button
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Release the player before finishing so audio and the pending tick stop with the
                // screen.
                stopPlaying();
                finish();
            }
        });
        loadBannerAd();

        //Ambil Intent
        Intent intent = getIntent();
        judul = intent.getStringExtra("EXTRA_JUDUL");
        // Defaults to 0 when the extra is absent.
        suara = intent.getIntExtra("EXTRA_SUARA",0);

        //Set Judul
        txt_nama_huruf.setText(judul);

        //Set Suara
        mHandler=new Handler();
        imageButton.setOnClickListener(this);
        // The pause icon is shown from the start because putarLagu begins playback at the end of
        // onCreate.
        imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
        //Button Prev dan Next
        btn_prev.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        // Progress is in whole seconds, since initializeSeekBar sets max to duration/1000;
        // dragging to 42 seeks to 42000 ms. The fromUser check keeps the tick's own setProgress
        // calls from seeking the player.
        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mPlayer != null && fromUser){
                    mPlayer.seekTo(progress*1000);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        putarLagu();
    }

    @Override
    public void onClick(View view) {
        // Toggle: pausing switches to the play icon; start resumes from the paused position and
        // restores the pause icon.
        if (view == imageButton){
            if (mPlayer.isPlaying()){
                if (mPlayer!=null){
                    mPlayer.pause();
                    //Ganti icon
                    imageButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                }
            }else{
                if (mPlayer!=null){
                    mPlayer.start();
                    //Ganti icon
                    imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
                }
            }

        }else if(view == btn_prev){
            // putarLagu always starts playback, so a paused screen gets its pause icon back here.
            if (!mPlayer.isPlaying()){
                //Ganti icon
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Wraps backward: from 1 it jumps to jumlahlagu (20); otherwise it steps down, so 5
            // becomes 4.
            if (suara <=1){
                suara = jumlahlagu;
                putarLagu();
            }else if (suara>1 && suara<=jumlahlagu){
                suara=suara-1;
                putarLagu();
            }
        }else if(view == btn_next){
            if (!mPlayer.isPlaying()){
                //Ganti icon
                imageButton.setImageResource(R.drawable.ic_pause_circle_outline_black_24dp);
            }
            // Wraps forward: 20 becomes 1, and 7 becomes 8.
            if (suara >=jumlahlagu){
                suara = 1;
                putarLagu();
            }else if (suara>=1 && suara<jumlahlagu){
                suara=suara+1;
                putarLagu();
            }
        }
    }

    /**
     * Replaces the current track with the one selected by suara, then starts playback, refreshes
     * the labels and schedules the progress tick. Each branch tests a distinct value, so their
     * order does not change which one runs.
     */
    private void putarLagu() {
        // Must run before mPlayer is reassigned, or the old player is never released and its tick
        // keeps running.
        stopPlaying();
        if (suara==1) {
            //Nama Lagu Sesuai Urutan List
            mPlayer = MediaPlayer.create(this, R.raw.pisahan1);
            txt_nama_huruf.setText("1. Elsa - Aia Mato Papisahan");
            wv.loadUrl("file:///android_asset/elsapitaloka1.html");
        }
        else if(suara==2) {
            mPlayer = MediaPlayer.create(this, R.raw.mamaso2);
            txt_nama_huruf.setText("2. 2020 Mp3 Minang - Anganmamaso");
            wv.loadUrl("file:///android_asset/elsapitaloka2.html");
        }
        else if(suara==3){
            mPlayer = MediaPlayer.create(this, R.raw.candosarok3);
            txt_nama_huruf.setText("3. Elsa - Babuang CandoSarok");
            wv.loadUrl("file:///android_asset/elsapitaloka3.html");
        }
        else if(suara==4) {
            mPlayer = MediaPlayer.create(this, R.raw.badayuang4);
            txt_nama_huruf.setText("4. Elsa - Badayuang SurangDiri");
            wv.loadUrl("file:///android_asset/elsapitaloka4.html");
        }
        else if(suara==5){
            mPlayer = MediaPlayer.create(this, R.raw.balulua5);
            txt_nama_huruf.setText("5. Elsa - Balulua TangihKaDado");
            wv.loadUrl("file:///android_asset/elsapitaloka5.html");
        }
        else if(suara==7){
            mPlayer = MediaPlayer.create(this, R.raw.urang7);
            txt_nama_huruf.setText("7. Elsa - bungo di lamanurang");
            wv.loadUrl("file:///android_asset/elsapitaloka7.html");
        }
        else if(suara==8){
            mPlayer = MediaPlayer.create(this, R.raw.nansio8);
            txt_nama_huruf.setText("8. Elsa - Cinto NanSiosio");
            wv.loadUrl("file:///android_asset/elsapitaloka8.html");
        }
        else if(suara==9){
            mPlayer = MediaPlayer.create(this, R.raw.ditinggakan9);
            txt_nama_huruf.setText("9. ElsaPitaloka - ditingalkan");
            wv.loadUrl("file:///android_asset/elsapitaloka9.html");
        }
        else if(suara==10){
            mPlayer = MediaPlayer.create(this, R.raw.habihlah10);
            txt_nama_huruf.setText("10. Elsa - habilahsagalonyo");
            wv.loadUrl("file:///android_asset/elsapitaloka10.html");
        }
        else if(suara==11){
            mPlayer = MediaPlayer.create(this, R.raw.duto11);
            txt_nama_huruf.setText("11. Elsa - Hati TamakanDuto");
            wv.loadUrl("file:///android_asset/elsapitaloka11.html");
        }
        else if(suara==12){
            mPlayer = MediaPlayer.create(this, R.raw.kahilangan12);
            txt_nama_huruf.setText("12. Tarumuak KahilanganAyah");
            wv.loadUrl("file:///android_asset/elsapitaloka12.html");
        }
        else if(suara==13){
            mPlayer = MediaPlayer.create(this, R.raw.dayuang13);
            txt_nama_huruf.setText("13. sampan patahpandayung");
            wv.loadUrl("file:///android_asset/elsapitaloka13.html");
        }
        else if(suara==6) {
            mPlayer = MediaPlayer.create(this, R.raw.tangan6);
            txt_nama_huruf.setText("6. Batapuak SabalahTangan");
            wv.loadUrl("file:///android_asset/elsapitaloka6.html");
        }
        else if(suara==14){
            mPlayer = MediaPlayer.create(this, R.raw.jadiluko14);
            txt_nama_huruf.setText("14. Elsa - Rindu CintoJadiLuko");
            wv.loadUrl("file:///android_asset/elsapitaloka14.html");
        }
        else if(suara==15) {
            mPlayer = MediaPlayer.create(this, R.raw.janjimanih15);
            txt_nama_huruf.setText("15. 2020 Mp3 Minang - JanjiManih");
            wv.loadUrl("file:///android_asset/elsapitaloka15.html");
        }
        else if(suara==16) {
            mPlayer = MediaPlayer.create(this, R.raw.radam16);
            txt_nama_huruf.setText("16. 2020 Mp3 Minang - ramukrandam");
            wv.loadUrl("file:///android_asset/elsapitaloka16.html");
        }
        else if(suara==17){
            mPlayer = MediaPlayer.create(this, R.raw.diatehluko17);
            txt_nama_huruf.setText("17. Elsa - Manari DiatehLuko");
            wv.loadUrl("file:///android_asset/elsapitaloka17.html");
        }
        else if(suara==18) {
            mPlayer = MediaPlayer.create(this, R.raw.kabeknyato18);
            txt_nama_huruf.setText("18. 2020 Mp3 Minang - KabekNyato");
            wv.loadUrl("file:///android_asset/elsapitaloka18.html");
        }
        else if(suara==19) {
            mPlayer = MediaPlayer.create(this, R.raw.hilang19);
            txt_nama_huruf.setText("19. Elsa - kasiah habih");
            wv.loadUrl("file:///android_asset/elsapitaloka19.html");
        }
        else if(suara==20) {
            mPlayer = MediaPlayer.create(this, R.raw.mananti20);
            txt_nama_huruf.setText("20. 2020 Mp3 Minang - mananticinto");
            wv.loadUrl("file:///android_asset/elsapitaloka20.html");
        }

        // initializeSeekBar reads the duration of this new player, so these three calls must
        // follow the assignment above.
        mPlayer.start();
        getAudioStats();
        initializeSeekBar();
    }

    @Override
    public void onBackPressed() {
        // Releases the player and finishes directly instead of calling the superclass.
        stopPlaying();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers exits that skip the back button and toolbar, so the player and the handler
        // callback do not outlive the activity.
        stopPlaying();
        super.onDestroy();
    }

    /**
     * Does nothing when no player is loaded, so back press followed by onDestroy calls it twice
     * without effect the second time.
     */
    protected void stopPlaying(){
        if (mPlayer != null) {
            mPlayer.stop();
            sb.setProgress(mPlayer.getDuration());
            mPlayer.release();
            mPlayer = null;
            // Removing mRunnable stops the tick that belonged to the released player; mHandler is
            // null only before onCreate creates it.
            if (mHandler != null)
            {
                mHandler.removeCallbacks(mRunnable);
            }
        }
    }

    /**
     * Reads the total and current position in milliseconds and formats both; it runs once at track
     * start and then on every tick.
     */
    protected void getAudioStats(){
        long duration=mPlayer.getDuration();
        long currentDuration=mPlayer.getCurrentPosition();
        txtCurrentDurasi.setText(milliSecondsToTimer(currentDuration));
        txtDurasi.setText(milliSecondsToTimer(duration));
    }

    /**
     * Max is in whole seconds: a 215400 ms track gives max 215. The Runnable then reposts itself
     * every 1000 ms.
     */
    protected void initializeSeekBar (){
        sb.setMax(mPlayer.getDuration()/1000);
        mRunnable=new Runnable() {
            @Override
            public void run() {
                if (mPlayer!=null){
                    int mCurrentPosition=mPlayer.getCurrentPosition()/1000;
                    sb.setProgress(mCurrentPosition);
                    getAudioStats();

                    // Moves on one second before the end. For a 215400 ms track the limit is 215 -
                    // 1 = 214, so the next track starts once the truncated position reaches 214 s.
                    if (mPlayer.getDuration()/1000-1 <=mCurrentPosition ){
                        // nextLagu reaches putarLagu, whose stopPlaying removes this tick and
                        // which posts a fresh one, so returning here avoids a second chain.
                        nextLagu();
                        // the next song already scheduled its own runnable
                        return;
                    }
                }
                // Reschedules itself; the chain ends only through removeCallbacks in stopPlaying
                // or the return above.
                mHandler.postDelayed(mRunnable,1000);
            }
        };
        mHandler.postDelayed(mRunnable,1000);
    }

    /**
     * Same forward wrap as the next button (20 goes to 1), used by the tick for automatic advance.
     */
    private void nextLagu(){
        if (suara >=jumlahlagu){
            suara = 1;
            putarLagu();
        }else if (suara>=1 && suara<jumlahlagu){
            suara=suara+1;
            putarLagu();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; only seconds are zero-padded and hours
     * appear only when above zero. Example: 3725000 gives 1 h, remainder 125000 gives 2 min and 5
     * s, so the result is "1:2:05"; 215400 gives "3:35".
     */
    public String milliSecondsToTimer(long milliseconds){
        String finalTimerString="";
        String secondsString="";

        int hours=(int) (milliseconds / (1000*60*60));
        int minutes=(int) (milliseconds % (1000*60*60)) / (1000*60);
        int seconds=(int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);

        if(hours>0){
            finalTimerString= hours + ":";
        }
        if (seconds<10){
            secondsString="0"+seconds;
        }
        else {
            secondsString=""+seconds;
        }
        finalTimerString=finalTimerString+minutes+":"+secondsString;
        return finalTimerString;
    }

    /**
     * Builds the request with the consent extras from GDPR.getBundleAd; the listener shows the
     * view once an ad loads and hides it on failure.
     */
    public void loadBannerAd(){
        if (ENABLE_ADMOB_BANNER_ADS){
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, GDPR.getBundleAd(this)).build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }else {
            Log.d("AdMob", "AdMob Banner is Disabled");
        }
    }
}
