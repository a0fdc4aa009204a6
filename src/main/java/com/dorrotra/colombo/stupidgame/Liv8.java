/*
 * Runs a level where five targets, handled by click1 to click5, must be hit in sequence. The
 * shared click counter records progress, and any out-of-order tap calls perdivita. perdivita takes
 * one life from the count kept by vite, and when none remain it resets the count to 3 and returns
 * to MainActivity. Finishing the sequence shows the correct-answer dialog and the advance button.
 * aiuto shows a rewarded video that reveals the hint, and avanti opens Liv9.
 */
package com.dorrotra.colombo.stupidgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Liv8 extends AppCompatActivity implements RewardedVideoAdListener  {

    Button btn_avanti;
    /**
     * Holds the index of the next expected target, from 0 to 5, where 5 means all five were hit. A
     * wrong tap does not reset it, so the player carries on from the same target.
     */
    int click = 0;
    ImageView img_lifes;
    TextView txt_aiuto, txt_tit;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv8);

        btn_avanti = (Button) findViewById(R.id.avanti);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        txt_tit = (TextView) findViewById(R.id.textView3);


        // Shows the life count carried in from earlier levels; values outside 1 to 3 keep the
        // layout's image.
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
        ActivityGenerale.annunci(Liv8.this, mAdView);

        mAd = MobileAds.getRewardedVideoAdInstance(Liv8.this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());

    }

    // The five targets must be tapped in order; a wrong tap costs a life.
    public void click1 (View v) {

        // The first correct tap also hides the title text.
        if (click == 0) {
            click++;
            txt_tit.setVisibility(View.INVISIBLE);
        } else {
          perdivita();
        }
    }

    public void click2 (View v) {
        if (click == 1) {
            click++;
        } else {
            perdivita();
        }
    }

    public void click3 (View v) {
        if (click == 2) {
            click++;
        } else {
            perdivita();
        }
    }

    public void click4 (View v) {

        if (click == 3) {
            click++;
        } else {
            perdivita();
        }
    }

    public void click5 (View v) {

        if (click == 4) {
            // Reaching 5 ends the sequence; after that every target fails its check, so any
            // further tap costs a life.
            click++;
            ActivityGenerale.dialog_corretto(Liv8.this);
            btn_avanti.setVisibility(View.VISIBLE);
        } else {
            perdivita();
        }
    }

    public void aiuto (View v) {

        // Without a loaded video the tap is ignored.
        if (mAd.isLoaded()) {
            mAd.show();
        }

    }

    public void perdivita () {
        // Has no View parameter, so the click methods call it directly. Trace from 3 lives: misses
        // leave 2 (v2), then 1 (v1), then 0, which falls to default, shows v0, resets to 3 and
        // returns to MainActivity.
        vite.setVite(vite.getVite() - 1);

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
                startActivity(new Intent(Liv8.this, MainActivity.class));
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
        // Runs only when the reward is earned, and shows the hint.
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

    public void avanti(View v) {
        // finish is not called, so this level stays beneath Liv9.
        startActivity(new Intent(Liv8.this, Liv9.class));
    }

    @Override
    protected void onPause() {

        // Ad pause runs before the superclass call, matching resume and destroy.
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
