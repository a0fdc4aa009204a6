/*
 * Robolectric tests that take each level from Liv0 to Liv10 through its winning move. After that
 * move, assertSolved checks the right-answer dialog, the avanti button, the next activity and that
 * lives are still 3. The static helpers here (tap, answer, lifesImage, addSensor, send) are also
 * used by RulesTest through static imports. Sensor tests call addSensor before setup, so the fake
 * sensor is already on the SensorManager when the level's lifecycle runs.
 */
package com.dorrotra.colombo.stupidgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/**
 * Each level solved as a player solves it, through the views that its layout binds.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Lives sit in the shared static vite, so without this reset a life lost in one test would
     * still be missing in the next, and assertSolved's check for 3 would fail.
     */
    @Before
    public void fullLives() {
        vite.setVite(3);
    }

    /** Taps the shown view whose text is exactly this one. */
    static void tap(Activity level, String text) {
        // findViewsWithText matches any text that contains the string, ignoring case, so tapping
        // "1" would also catch a view showing "10"; the equals check keeps only an exact match,
        // the first one found wins, and fail ends the test if none is found.
        ArrayList<View> found = new ArrayList<>();
        level.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        fail("nothing shows " + text);
    }

    /** Sets txt_ris with piu or meno, then taps btn_ok. */
    static void answer(Activity level, int number) {
        // Only + is tapped, number times, so the submitted value counts up from whatever the level
        // starts with; answer(level, 0) taps nothing and submits that starting value.
        for (int i = 0; i < number; i++) {
            tap(level, "+");
        }
        level.findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Compares images by the resource id the shadow recorded when img_lifes got its drawable, so
     * tests can check against R.drawable.v0_lifes to v3_lifes rather than pixels.
     */
    static int lifesImage(Activity level) {
        return shadowOf(((ImageView) level.findViewById(R.id.img_lifes)).getDrawable()).getCreatedFromResId();
    }

    static Sensor addSensor(ActivityController<?> controller, int type) {
        // The activity comes from controller.get() before setup, so the sensor is registered
        // before the level starts and can look for it.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = SensorBuilder.newBuilder().setType(type).build();
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * values becomes the event's values array; a phone lying at rest is sent as 0, 0,
     * GRAVITY_EARTH.
     */
    static void send(Activity level, Sensor sensor, float... values) {
        SensorManager sensors = (SensorManager) level.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    /** The dialog says the answer is right, and avanti, shown now, leads to the next screen. */
    private static void assertSolved(Activity level, Class<?> next) {
        // Takes the dialog shown most recently, so this is only a real check if the winning move
        // itself opened that dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(level.getString(R.string.risposta_corretta), shadowOf(dialog).getMessage().toString());
        View avanti = level.findViewById(R.id.avanti);
        assertEquals(View.VISIBLE, avanti.getVisibility());
        avanti.performClick();
        // Only the target class of the started intent is checked, not its extras.
        assertEquals(next.getName(), shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        // Solving must cost nothing, since fullLives began the test at 3.
        assertEquals(3, vite.getVite());
    }

    @Test
    public void liv0() {
        // setup runs create, start and resume; avanti must start hidden, so the later check proves
        // that the right answer is what showed it.
        Liv0 level = Robolectric.buildActivity(Liv0.class).setup().get();
        assertEquals(View.INVISIBLE, level.findViewById(R.id.avanti).getVisibility());
        ((EditText) level.findViewById(R.id.editText)).setText("il tuo nome");
        // The text comes from R.string.controlla rather than a literal, so the tap finds the
        // button in whatever language its resources give.
        tap(level, level.getString(R.string.controlla));
        assertSolved(level, Liv1.class);
    }

    @Test
    public void liv1LightOff() {
        ActivityController<Liv1> controller = Robolectric.buildActivity(Liv1.class);
        Sensor light = addSensor(controller, Sensor.TYPE_LIGHT);
        Liv1 level = controller.setup().get();
        // A light reading of 0 blows the candle out; RulesTest shows that 5 leaves it lit.
        send(level, light, 0f);
        assertEquals(R.drawable.candle_off, shadowOf(level.img_candle.getDrawable()).getCreatedFromResId());
        assertSolved(level, Liv2.class);
    }

    @Test
    public void liv2NineTapsThenNewButton() {
        Liv2 level = Robolectric.buildActivity(Liv2.class).setup().get();
        // Nine clicks solve this stage, turning btn_1 green and showing btn_2; RulesTest shows
        // that a tenth click costs a life.
        for (int i = 0; i < 9; i++) {
            level.btn_1.performClick();
        }
        assertEquals(R.drawable.btn_green, shadowOf(level.btn_1.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, level.btn_2.getVisibility());
        level.btn_2.performClick();
        assertSolved(level, Liv3.class);
    }

    @Test
    public void liv3ShakeAndThirteen() {
        ActivityController<Liv3> controller = Robolectric.buildActivity(Liv3.class);
        Sensor accelerometer = addSensor(controller, Sensor.TYPE_ACCELEROMETER);
        Liv3 level = controller.setup().get();
        // A resting reading comes first, then z = 14, whose magnitude lies above the band between
        // sqrt(170) and sqrt(180) that RulesTest brackets; after the apples fall, 13 is the
        // answer.
        send(level, accelerometer, 0f, 0f, SensorManager.GRAVITY_EARTH);
        send(level, accelerometer, 0f, 0f, 14f);
        assertEquals(R.drawable.albero_mele_cadute, shadowOf(level.img_tree.getDrawable()).getCreatedFromResId());
        answer(level, 13);
        assertSolved(level, Liv4.class);
    }

    @Test
    public void liv4Six() {
        Liv4 level = Robolectric.buildActivity(Liv4.class).setup().get();
        answer(level, 6);
        assertSolved(level, Liv5.class);
    }

    @Test
    public void liv5Corretto() {
        Liv5 level = Robolectric.buildActivity(Liv5.class).setup().get();
        // Liv5 is solved by tapping the title text itself rather than a button.
        level.txt_titolo.performClick();
        assertSolved(level, Liv6.class);
    }

    @Test
    public void liv6Five() {
        Liv6 level = Robolectric.buildActivity(Liv6.class).setup().get();
        answer(level, 5);
        assertSolved(level, Liv7.class);
    }

    @Test
    @Config(qualifiers = "land")
    public void liv7TurnedToPortrait() {
        ActivityController<Liv7> controller = Robolectric.buildActivity(Liv7.class).setup();
        // "+port" replaces only the orientation qualifier and keeps the rest of the @Config
        // landscape setup.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        Liv7 level = controller.get();
        // A delta of 0 demands exactly 180 degrees.
        assertEquals(180f, level.gif.getRotation(), 0f);
        assertSolved(level, Liv8.class);
    }

    @Test
    public void liv8InOrder() {
        Liv8 level = Robolectric.buildActivity(Liv8.class).setup().get();
        // The order counts: RulesTest shows that tapping 2 first costs a life.
        for (String target : new String[] {"1", "2", "3", "4", "5"}) {
            tap(level, target);
        }
        assertSolved(level, Liv9.class);
    }

    @Test
    public void liv9Fourteen() {
        Liv9 level = Robolectric.buildActivity(Liv9.class).setup().get();
        answer(level, 14);
        assertSolved(level, Liv10.class);
    }

    @Test
    public void liv10Corretto() {
        Liv10 level = Robolectric.buildActivity(Liv10.class).setup().get();
        // Liv10 is solved by tapping the result text itself.
        level.txt_ris.performClick();
        assertSolved(level, MainActivity.class);
    }

    @Test
    public void hintShownAfterRewardedVideo() {
        // For every level the hint starts GONE and must be VISIBLE right after aiuto is tapped;
        // with the stub RewardedVideoAd, loading and rewarding happen at once, so there is nothing
        // to wait for.
        for (Class<? extends Activity> type : new Class[] {Liv0.class, Liv1.class, Liv2.class, Liv3.class,
                Liv4.class, Liv5.class, Liv6.class, Liv7.class, Liv8.class, Liv9.class, Liv10.class}) {
            Activity level = Robolectric.buildActivity(type).setup().get();
            View hint = level.findViewById(R.id.txt_aiuto);
            assertEquals(View.GONE, hint.getVisibility());
            tap(level, level.getString(R.string.aiuto));
            assertEquals(View.VISIBLE, hint.getVisibility());
        }
    }
}
