/*
 * Runs one level as an Android screen. piu and meno step the number in txt_ris, and controlla
 * accepts only "5". A wrong answer removes one life from the count kept by vite, which also picks
 * the lives image on start. Losing the last life resets the count to 3 and returns to
 * MainActivity. aiuto shows a rewarded video loaded in onCreate, and earning it reveals the hint.
 * avanti opens Liv7 without closing this screen.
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

public class Liv6 extends AppCompatActivity implements RewardedVideoAdListener {

    Button btn_avanti, btn_ok;
    ImageView img_lifes, img_tree;
    TextView  txt_aiuto, txt_ris;
    private AdView mAdView;
    private RewardedVideoAd mAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sesto);

        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        img_tree = (ImageView) findViewById(R.id.img_tree);
        btn_avanti = (Button) findViewById(R.id.avanti);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        txt_ris = (TextView) findViewById(R.id.txt_ris);


        // Shows the life count carried in from earlier levels; any value other than 1, 2 or 3
        // keeps the layout's own image.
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
        ActivityGenerale.annunci(Liv6.this, mAdView);

        // Loading starts at creation so the video may be ready when aiuto is tapped; the ad unit
        // id comes from the id_video string.
        mAd = MobileAds.getRewardedVideoAdInstance(Liv6.this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());

    }


    public void aiuto (View v) {

        // If the video is not loaded yet, the tap has no effect.
        if (mAd.isLoaded()) {
            mAd.show();
        }

    }


    public void avanti(View v) {
        // Because finish is not called, this level stays on the back stack beneath Liv7.
        startActivity(new Intent(Liv6.this, Liv7.class));
    }

    @Override
    protected void onResume() {
        // The rewarded video follows the activity's resume, pause and destroy steps.
        mAd.resume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        mAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mAd.destroy(this);
        super.onDestroy();
    }


    public void controlla (View v) {

        // Only the exact text "5" passes; a pass shows the advance button and costs nothing.
        if(txt_ris.getText().equals("5")) {

            ActivityGenerale.dialog_corretto(Liv6.this);
            btn_avanti.setVisibility(View.VISIBLE);

        } else {
            vite.setVite(vite.getVite() - 1);

            // Trace from 3 lives: misses leave 2 (v2 image), then 1 (v1), then 0, which hits
            // default, shows v0, resets to 3 and returns to MainActivity.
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
                    startActivity(new Intent(Liv6.this, MainActivity.class));
                    finish();
                    break;

            }
        }
    }



    public void piu (View v) {
        String numi = txt_ris.getText().toString();
        // parseInt needs txt_ris to hold a decimal integer, or it throws NumberFormatException;
        // for example "4" becomes "5".
        int res = Integer.parseInt(numi);
        res++;
        String k = Integer.toString(res);
        txt_ris.setText(k);

    }

    public void meno (View v) {
        String numi = txt_ris.getText().toString();
        int res = Integer.parseInt(numi);
        res--;
        String k = Integer.toString(res);
        txt_ris.setText(k);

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
        // The hint appears only after the reward has been earned.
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
}
