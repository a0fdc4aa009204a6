/*
 * First level: the player types a fixed phrase into the text field, and each wrong check costs one
 * of the lives held in the shared vite count, which every level reads in onCreate to pick the
 * matching lives image. A correct answer reveals the forward button, whose handler opens Liv1 and
 * finishes this screen. A rewarded video is requested at creation. Tapping help shows it only once
 * it has loaded, and the reward makes the hint text visible.
 */
package com.dorrotra.colombo.stupidgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class Liv0 extends AppCompatActivity implements RewardedVideoAdListener  {

    Button btn_avanti;
    ImageView img_lifes;
    TextView txt_aiuto;
    EditText et_nome;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zero);

        btn_avanti = (Button) findViewById(R.id.avanti);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        et_nome = findViewById(R.id.editText);

        // Only 3, 2 and 1 have images here; for any other count the image from the layout stays.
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
        ActivityGenerale.annunci(Liv0.this, mAdView);    //inizializza pubblicità

        // The video is requested here so it can be ready when help is tapped; the lifecycle
        // overrides below pass resume, pause and destroy on to it.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());
    }

    public void controlla(View view) {

        // The match is exact and case-sensitive with no trimming, so a trailing space counts as a
        // wrong answer.
        if(et_nome.getText().toString().equals("il tuo nome")){
            ActivityGenerale.dialog_corretto(Liv0.this);    //messaggio di conferma
            btn_avanti.setVisibility(View.VISIBLE);
        }
        else{
            // Trace: with 1 life a wrong answer drops the count to 0. The default branch then
            // shows the empty image, reopens the menu and resets the count to 3 for the next game.
            // Default also catches negative counts.
            vite.setVite(vite.getVite()-1); //setta una vita in meno
            switch (vite.getVite()){
                case 2:
                    img_lifes.setImageResource(R.drawable.v2_lifes);
                    break;
                case 1:
                    img_lifes.setImageResource(R.drawable.v1_lifes);
                    break;

                default:
                    img_lifes.setImageResource(R.drawable.v0_lifes);
                    startActivity(new Intent(Liv0.this, MainActivity.class));   //torna al menu
                    vite.setVite(3);  //reimposta le vite
                    finish();
                    break;
            }
        }
    }

    public void avanti(View view) {
        startActivity(new Intent(Liv0.this, Liv1.class));
        finish();
    }

    public void aiuto(View view) {
        // If the video has not finished loading, the tap does nothing.
        if (mAd.isLoaded()) {
            mAd.show();
        }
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
