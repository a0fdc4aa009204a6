/*
 * Final level, driven by two click handlers: corretto for the right answer and sbagliato for wrong
 * ones, so the outcome depends on which view the player taps. A right answer shows the forward
 * button, whose handler opens MainActivity. A wrong answer decrements the shared vite count; at
 * zero the count resets to 3 and the menu opens again. Help plays a rewarded video loaded in
 * onCreate and reveals the hint when the reward is granted.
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

public class Liv10 extends AppCompatActivity implements RewardedVideoAdListener {

    Button btn_avanti;
    ImageView img_lifes;
    Button btn_ok;
    TextView txt_ris;
    TextView txt_aiuto;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv10);

        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        btn_avanti = (Button) findViewById(R.id.avanti);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        txt_ris = (TextView) findViewById(R.id.txt_ris);


        // Sets the lives image from the count carried over from earlier levels; other values keep
        // the layout's image.
        switch (vite.getVite()){
            case 3:
                img_lifes.setImageResource(R.drawable.v3_lifes);
                break;
            case 2:
                img_lifes.setImageResource(R.drawable.v2_lifes);
                break;
            case 1:
                img_lifes.setImageResource(R.drawable.v1_lifes);
                break;
        }

        mAdView = (AdView) findViewById(R.id.adView);
        ActivityGenerale.annunci(Liv10.this, mAdView);
        // Same help flow as the earlier levels: one rewarded video per activity, with resume,
        // pause and destroy passed on to it.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());
    }

    public void aiuto(View view) {
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }

    public void avanti(View view) {
        // Leads to the menu rather than to another level.
        startActivity(new Intent(Liv10.this,MainActivity.class));
    }

    @Override
    protected void onResume() {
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

    public void sbagliato(View view) {
        vite.setVite(vite.getVite()-1); //setta una vita in meno
        // Trace: 3 lives become 2 on the first wrong tap. The third wrong tap reaches 0, and the
        // default branch sets 3 before reopening the menu.
        switch (vite.getVite()){
            case 2:
                img_lifes.setImageResource(R.drawable.v2_lifes);
                break;
            case 1:
                img_lifes.setImageResource(R.drawable.v1_lifes);
                break;

            default:
                img_lifes.setImageResource(R.drawable.v0_lifes);
                vite.setVite(3);
                startActivity(new Intent(Liv10.this,MainActivity.class));   //torna al menu
                finish();
                break;

        }
    }

    public void corretto(View view) {
        // The lives count is untouched on this path.
        ActivityGenerale.dialog_corretto(Liv10.this);       //messaggio di conferma
        btn_avanti.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewarded(RewardItem reward) {
        txt_aiuto.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }
}
