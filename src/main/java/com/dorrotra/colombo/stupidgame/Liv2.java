/*
 * Level in which the player must tap the first image exactly nine times, which turns it green and
 * shows the second image. Tapping the second image wins and reveals the forward button to Liv3.
 * The counter cont ties the two handlers together: click1 raises it, and any click1 tap past nine
 * costs a life from the shared vite count. click2 pushes cont far below zero, so later taps on the
 * first image no longer cost lives straight away. Help uses the same rewarded video flow as the
 * other levels.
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

public class Liv2 extends AppCompatActivity implements RewardedVideoAdListener {

    ImageView btn_1;
    ImageView btn_2;
    Button btn_avanti;
    ImageView img_lifes;
    TextView txt_aiuto;
    /**
     * Counts taps on the first image: 9 unlocks the second image, and any value above 9 costs
     * lives.
     */
    int cont=0;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        btn_1 = (ImageView) findViewById(R.id.btn_1);
        btn_2 = (ImageView) findViewById(R.id.btn_2);
        btn_avanti=(Button) findViewById(R.id.avanti);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);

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
        ActivityGenerale.annunci(Liv2.this, mAdView);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());
    }
    public void aiuto(View view) {
        // A tap before the video has loaded does nothing.
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }

    public void avanti(View view) {
        startActivity(new Intent(Liv2.this,Liv3.class));
        finish();
    }

    public void click1(View view) {
        cont++;
        // Only the ninth tap changes images. The tenth tap and every later one take the life-loss
        // branch below, costing one life per tap.
        if(cont==9){
            btn_1.setImageResource(R.drawable.btn_green);
            btn_2.setVisibility(View.VISIBLE);
        }
        if(cont>9){
            vite.setVite(vite.getVite()-1);
            // Trace: at cont 10 with 1 life, the count falls to 0, and the default branch restores
            // 3 lives and returns to the menu.
            switch (vite.getVite()) {
                case 2:
                    img_lifes.setImageResource(R.drawable.v2_lifes);
                    break;
                case 1:
                    img_lifes.setImageResource(R.drawable.v1_lifes);
                    break;

                default:
                    img_lifes.setImageResource(R.drawable.v0_lifes);
                    vite.setVite(3);
                    startActivity(new Intent(Liv2.this,MainActivity.class));
                    finish();
                    break;
            }
        }
    }

    public void click2(View view) {
        // Setting -10 means click1 needs 19 more taps to reach 9 again and 20 to cost a life, so
        // extra taps after winning are harmless for a while.
        cont=-10;
        btn_avanti.setVisibility(View.VISIBLE);
        ActivityGenerale.dialog_corretto(Liv2.this);
    }

    @Override
    protected void onPause() {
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
