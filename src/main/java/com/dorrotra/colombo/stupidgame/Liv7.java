/*
 * Runs a level that is solved by turning the device. The first change to portrait rotates the GIF
 * view, shows a short toast, calls the correct-answer dialog and reveals the advance button.
 * perdivita takes a View and removes one life from the count kept by vite; when none remain, it
 * resets the count to 3 and returns to MainActivity. aiuto shows a rewarded video loaded in
 * onCreate, which reveals the hint once earned, and avanti opens Liv8.
 */
package com.dorrotra.colombo.stupidgame;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import pl.droidsonroids.gif.GifImageView;

public class Liv7 extends AppCompatActivity  implements RewardedVideoAdListener {

    Button btn_avanti;
    GifImageView gif;
    /**
     * Only the value 0 lets the portrait branch run, and that run raises it to 1, so later
     * portrait changes are ignored. A newly created instance starts again at 0.
     */
    int una_volta = 0;
    ImageView img_lifes;
    TextView  txt_aiuto;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv7);

        btn_avanti = (Button) findViewById(R.id.avanti);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);


        // Picks the lives image from the shared count; values outside 1 to 3 leave the layout's
        // image.
        switch (vite.getVite()) {
            case 1:
                img_lifes.setImageResource(R.drawable.v1_lifes);
                break;
            case 2:
                img_lifes.setImageResource(R.drawable.v2_lifes);
                break;
            case 3:
                img_lifes.setImageResource(R.drawable.v3_lifes);
                break;

        }




        mAdView = (AdView) findViewById(R.id.adView);
        ActivityGenerale.annunci(Liv7.this, mAdView);

        mAd = MobileAds.getRewardedVideoAdInstance(Liv7.this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());
        // gif has to be set before any configuration change arrives, because the portrait branch
        // rotates it.
        gif = (GifImageView) findViewById(R.id.gif);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Android calls this only when the activity handles configuration changes itself rather
        // than being recreated; landscape and other orientations match no case and do nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //una volta sola
                if(una_volta == 0) {
                    una_volta++;
                    Toast.makeText(this, "portrait", Toast.LENGTH_SHORT).show();
                    // setRotation takes degrees, so 180 turns the animation upside down.
                    gif.setRotation(180);
                    ActivityGenerale.dialog_corretto(Liv7.this);
                    btn_avanti.setVisibility(View.VISIBLE);
                }

                break;
        }
    }



    public void aiuto (View v) {

        // The tap does nothing until the video has loaded.
        if (mAd.isLoaded()) {
            mAd.show();
        }

    }

    public void perdivita (View v) {
        vite.setVite(vite.getVite() - 1);

        // The case matched is the number of lives left after the decrement: 2 shows v2, 1 shows
        // v1, and 0 or less shows v0, resets to 3 and leaves for MainActivity.
        switch (vite.getVite()) {
            case 1:
                img_lifes.setImageResource(R.drawable.v1_lifes);
                break;
            case 2:
                img_lifes.setImageResource(R.drawable.v2_lifes);
                break;
            default:
                img_lifes.setImageResource(R.drawable.v0_lifes);
                vite.setVite(3);
                startActivity(new Intent(Liv7.this, MainActivity.class));
                finish();
                break;

        }


    }

    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // The hint appears only once the reward has been earned.
        txt_aiuto.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * This level is not finished, so it remains on the back stack beneath Liv8.
     */
    public void avanti(View v) {startActivity(new Intent(Liv7.this, Liv8.class)); }

    @Override
    protected void onPause() {

        // The rewarded video is paused and resumed with the screen and released in onDestroy.
        mAd.pause(this);
        super.onPause();

    }

    @Override
    protected void onResume() {

        mAd.resume(this);
        super.onResume();

    }

    @Override
    public void onDestroy() {

        mAd.destroy(this);
        super.onDestroy();

    }
}
