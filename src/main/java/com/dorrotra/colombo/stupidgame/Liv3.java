/*
 * Level with two inputs. Plus and minus buttons step a number shown in txt_ris, and the check
 * handler accepts only "13". Shaking the device swaps the tree image. The accelerometer listener
 * is registered in onResume and removed in onPause, and lastAcc and acceleration carry the
 * previous and current readings between events. A wrong check decrements the shared vite count; at
 * zero it resets to 3 and returns to the menu. Help plays a rewarded video loaded in onCreate and
 * reveals the hint when the reward is granted.
 */
package com.dorrotra.colombo.stupidgame;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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

public class Liv3 extends AppCompatActivity implements SensorEventListener, RewardedVideoAdListener {

    Button btn_avanti;
    Button btn_ok;
    ImageView img_lifes;
    ImageView img_tree;
    TextView txt_ris;
    TextView txt_aiuto;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    /**
     * Previous squared magnitude, used as the baseline for the next change.
     */
    private float lastAcc = 0.00f;
    /**
     * Current squared magnitude, x*x + y*y + z*z, in (m/s²)² rather than a plain acceleration.
     */
    private float acceleration = 0.00f;
    /**
     * Product of the current magnitude and its change since the last event; it is positive only
     * when the magnitude grows.
     */
    private float totAcc = 0.00f;

    private boolean onEvent = false;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        img_tree = (ImageView) findViewById(R.id.img_tree);
        btn_avanti = (Button) findViewById(R.id.avanti);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        txt_ris = (TextView) findViewById(R.id.txt_ris);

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
        ActivityGenerale.annunci(Liv3.this, mAdView);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Both start at GRAVITY_EARTH (about 9.81) rather than its square. At rest, the first
        // event therefore gives about 96.2 * (96.2 - 9.8) ≈ 8300, still below the 15000 threshold.
        lastAcc = SensorManager.GRAVITY_EARTH;
        acceleration = SensorManager.GRAVITY_EARTH;
    }

    public void aiuto(View view) {
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }

    public void avanti(View view) {
        startActivity(new Intent(Liv3.this,Liv4.class));
        finish();
    }

    public void controlla(View view) {
        // Compares the shown text with "13"; the number changes only through piu and meno.
        if(txt_ris.getText().equals("13")){
            ActivityGenerale.dialog_corretto(Liv3.this);
            btn_avanti.setVisibility(View.VISIBLE);
        }
        else{
            // Trace: a wrong check at 1 life reaches 0, restores 3 lives and reopens the menu.
            vite.setVite(vite.getVite()-1);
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
                    startActivity(new Intent(Liv3.this,MainActivity.class));
                    finish();
                    break;
            }
        }
    }

    public void piu(View view) {
        // txt_ris must hold an integer; Integer.parseInt throws NumberFormatException on anything
        // else, including empty text.
        txt_ris.setText(Integer.toString(Integer.parseInt(txt_ris.getText().toString())+1));
    }

    public void meno(View view) {
        txt_ris.setText(Integer.toString(Integer.parseInt(txt_ris.getText().toString())-1));
    }

    @Override
    protected void onResume() {
        mAd.resume(this);
        super.onResume();
        // The listener is added after super.onResume and removed in onPause, so no readings arrive
        // while the screen is hidden.
        mSensorManager.registerListener(this, mAccelerometer,SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        mAd.pause(this);
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        mAd.destroy(this);
        super.onDestroy();
    }

    public void onSensorChanged(SensorEvent event) {
        if(!onEvent){
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            lastAcc = acceleration;
            acceleration = (x * x + y * y + z * z);
            // Example: going from rest (96.2) to a shake with x²+y²+z² = 200 gives 200 * (200 -
            // 96.2) = 20760, above 15000, so the tree image changes. A steady hold gives a change
            // near 0.
            totAcc = acceleration * (acceleration - lastAcc);
            if (totAcc > 15000.0f) {
                img_tree.setImageResource(R.drawable.albero_mele_cadute);
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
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
