/*
 * Second level, won by darkening the device's light sensor: a zero reading reveals the forward
 * button to Liv2 and swaps the candle image. The sensor listener is active only between onResume
 * and onPause, so readings stop while the screen is hidden. A separate handler, perdivita,
 * decrements the shared vite count; at zero it resets the count to 3 and sends the player to the
 * menu. Help follows the same flow as the other levels: the video loads at creation, is shown on
 * tap if ready, and the hint appears on reward.
 */
package com.dorrotra.colombo.stupidgame;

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

public class Liv1 extends AppCompatActivity implements SensorEventListener, RewardedVideoAdListener {

    Button btn_avanti;
    ImageView img_candle;
    ImageView img_lifes;
    TextView txt_aiuto;
    Sensor sensor;
    SensorManager sensorManager;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv1);

        btn_avanti = (Button) findViewById(R.id.avanti);
        img_candle = (ImageView) findViewById(R.id.imgCandle);
        img_lifes = (ImageView) findViewById(R.id.img_lifes);
        txt_aiuto = (TextView) findViewById(R.id.txt_aiuto);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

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
        ActivityGenerale.annunci(Liv1.this, mAdView);
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        mAd.loadAd(getString(R.string.id_video), new AdRequest.Builder().build());
    }

    public void aiuto(View view) {
        // Without a loaded video the tap is ignored.
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }

    /**
     * Unregistering here stops light updates, and with them the win check, while the activity is
     * not in the foreground.
     */
    protected void onPause() {
        sensorManager.unregisterListener(this);
        mAd.pause(this);
        super.onPause();
    }

    protected void onResume() {
        mAd.resume(this);
        // Registered again on each resume, matching the unregister in onPause.
        sensorManager.registerListener(this,sensor, SensorManager.SENSOR_DELAY_NORMAL);
        super.onResume();
    }
    @Override
    public void onDestroy() {
        mAd.destroy(this);
        super.onDestroy();
    }

    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT){
            // values[0] holds ambient light in lux. Only an exact 0 wins, so dim but nonzero light
            // does not, and this block runs again on every zero reading while the listener is
            // registered.
            if (event.values[0] == 0){
                ActivityGenerale.dialog_corretto(Liv1.this);
                btn_avanti.setVisibility(View.VISIBLE);
                img_candle.setImageResource(R.drawable.candle_off);
            }
        }
    }

    public void avanti(View view) {
        startActivity(new Intent(Liv1.this,Liv2.class));
        finish();
    }

    /**
     * Trace: at 2 lives a tap leaves 1 and shows the one-life image. At 1 life a tap reaches 0,
     * falls to default, opens the menu and restores 3 lives.
     */
    public void perdivita(View view) {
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
                startActivity(new Intent(Liv1.this,MainActivity.class));
                vite.setVite(3);
                finish();
                break;
        }
    }


    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Granting the reward only reveals the hint; the lives count is not changed.
     */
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
