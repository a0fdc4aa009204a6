/*
 * Runs a level with no number input. corretto and perdivita both take a View, so they work as
 * click handlers: corretto shows the advance button, and perdivita takes one life from the count
 * kept by vite. When no lives remain, perdivita resets the count to 3 and returns to MainActivity.
 * As in the other levels, aiuto shows a rewarded video loaded in onCreate, and earning it reveals
 * the hint. avanti opens Liv6 and closes this screen.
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

public class Liv5 extends AppCompatActivity implements RewardedVideoAdListener {

    Button btn_avanti;
    ImageView img_candle, img_lifes;
    TextView txt_aiuto, txt_titolo;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quinto);

        btn_avanti = (Button) findViewById(R.id.avanti);
        img_candle = (ImageView) findViewById(R.id.imgCandle);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        txt_titolo = (TextView) findViewById(R.id.textView2);

        // Although default is listed first, it still catches only values other than 2 and 3, so a
        // count of 1, or any out-of-range value, shows the one-life image.
        switch (vite.getVite()) {
            default:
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
        ActivityGenerale.annunci(Liv5.this, mAdView);

        mAd = MobileAds.getRewardedVideoAdInstance(Liv5.this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());

    }

    public void aiuto (View v) {

        // The tap is ignored until the video has loaded.
        if (mAd.isLoaded()) {
            mAd.show();
        }

    }


    public void corretto(View v) {
        // A correct choice never changes the life count; it only reveals the way forward.
        btn_avanti.setVisibility(View.VISIBLE);
        ActivityGenerale.dialog_corretto(Liv5.this);

    }

    @Override
    protected void onPause() {

        // Pause is passed to the ad before the superclass call, in the same order as resume and
        // destroy.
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

    public void avanti(View v) {
        startActivity(new Intent(Liv5.this, Liv6.class));
        // Finishing here keeps Back from Liv6 from returning to this level.
        finish();
    }

    public void perdivita(View v) {

        // The count drops before the switch, so the case matched is the number of lives left: 2
        // shows v2, 1 shows v1, and 0 or less resets to 3 and leaves for MainActivity.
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
                startActivity(new Intent(Liv5.this, MainActivity.class));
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
        // Runs only once the reward is earned, and makes the hint visible.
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
