/*
 * Robolectric tests of the rules that sit around the levels. A wrong move on any level costs one
 * life and updates img_lifes. Losing the last life sends the player to MainActivity with lives
 * refilled to 3, and the remaining lives carry into the next level. It also checks the sensor
 * thresholds of Liv1 and Liv3 and the tap order of Liv8, reusing the LevelsTest helpers and
 * resetting the static vite to 3 before each test.
 */
package com.dorrotra.colombo.stupidgame;

import static com.dorrotra.colombo.stupidgame.LevelsTest.addSensor;
import static com.dorrotra.colombo.stupidgame.LevelsTest.lifesImage;
import static com.dorrotra.colombo.stupidgame.LevelsTest.send;
import static com.dorrotra.colombo.stupidgame.LevelsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.Consumer;

/**
 * The rules the levels rest on: the shared lives, and each level's own trap.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void fullLives() {
        vite.setVite(3);
    }

    /**
     * Lives are reset here as well because one test calls this for eleven levels in a row, each
     * needing to start from 3; the class name serves as the assertion message, so a failure names
     * the level.
     */
    private static void assertCostsALife(Class<? extends Activity> type, Consumer<Activity> wrong) {
        vite.setVite(3);
        Activity level = Robolectric.buildActivity(type).setup().get();
        wrong.accept(level);
        assertEquals(type.getSimpleName(), 2, vite.getVite());
        assertEquals(type.getSimpleName(), R.drawable.v2_lifes, lifesImage(level));
    }

    @Test
    public void everyLevelsWrongAnswerTakesALife() {
        // Tapping controlla with the name field still empty is the wrong answer.
        assertCostsALife(Liv0.class, level -> tap(level, level.getString(R.string.controlla)));
        assertCostsALife(Liv1.class, level -> tap(level, level.getString(R.string.soffia)));
        assertCostsALife(Liv2.class, level -> {
            // Ten clicks, one more than the nine that solve Liv2.
            for (int i = 0; i < 10; i++) {
                level.findViewById(R.id.btn_1).performClick();
            }
        });
        // btn_ok with no + taps submits the level's starting value, which is wrong on Liv3, 4, 6,
        // 9 and 10.
        assertCostsALife(Liv3.class, level -> level.findViewById(R.id.btn_ok).performClick());
        assertCostsALife(Liv4.class, level -> level.findViewById(R.id.btn_ok).performClick());
        // On Liv5 the candle is the trap; the title is the answer.
        assertCostsALife(Liv5.class, level -> level.findViewById(R.id.imgCandle).performClick());
        assertCostsALife(Liv6.class, level -> level.findViewById(R.id.btn_ok).performClick());
        assertCostsALife(Liv7.class, level -> tap(level, level.getString(R.string.fatto)));
        // Tapping 2 before 1 breaks Liv8's order.
        assertCostsALife(Liv8.class, level -> tap(level, "2"));
        assertCostsALife(Liv9.class, level -> level.findViewById(R.id.btn_ok).performClick());
        assertCostsALife(Liv10.class, level -> level.findViewById(R.id.btn_ok).performClick());
    }

    @Test
    public void lastLifeReturnsToMenuWithFullLives() {
        // With one life left, a single wrong answer ends the run.
        vite.setVite(1);
        Liv0 level = Robolectric.buildActivity(Liv0.class).setup().get();
        tap(level, level.getString(R.string.controlla));
        // img_lifes shows v0_lifes before the level leaves.
        assertEquals(R.drawable.v0_lifes, lifesImage(level));
        assertEquals(MainActivity.class.getName(),
                shadowOf(level).getNextStartedActivity().getComponent().getClassName());
        // The level finishes itself and lives are refilled to 3, so the next run starts full.
        assertTrue(level.isFinishing());
        assertEquals(3, vite.getVite());
    }

    @Test
    public void livesCarryIntoNextLevel() {
        Liv0 level = Robolectric.buildActivity(Liv0.class).setup().get();
        // The wrong tap first takes Liv0 to 2 lives, and the correct name then solves it.
        tap(level, level.getString(R.string.controlla));
        ((EditText) level.findViewById(R.id.editText)).setText("il tuo nome");
        tap(level, level.getString(R.string.controlla));
        level.findViewById(R.id.avanti).performClick();
        Intent next = shadowOf(level).getNextStartedActivity();
        // Liv1 is built from the intent that avanti started and must show v2_lifes, so the lost
        // life carries over.
        Activity liv1 = Robolectric.buildActivity(Liv1.class, next).setup().get();
        assertEquals(R.drawable.v2_lifes, lifesImage(liv1));
    }

    @Test
    public void liv1LightAboveZeroSolvesNothing() {
        ActivityController<Liv1> controller = Robolectric.buildActivity(Liv1.class);
        Sensor light = addSensor(controller, Sensor.TYPE_LIGHT);
        Liv1 level = controller.setup().get();
        // A light reading of 5 is above the 0 that solves the level, so avanti stays hidden and
        // the candle stays lit.
        send(level, light, 5f);
        assertEquals(View.INVISIBLE, level.btn_avanti.getVisibility());
        assertEquals(R.drawable.candle_on, shadowOf(level.img_candle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void liv3OnlyAStrongShakeDropsTheApples() {
        ActivityController<Liv3> controller = Robolectric.buildActivity(Liv3.class);
        Sensor accelerometer = addSensor(controller, Sensor.TYPE_ACCELEROMETER);
        Liv3 level = controller.setup().get();
        send(level, accelerometer, 0f, 0f, SensorManager.GRAVITY_EARTH);
        // A magnitude of sqrt(170), about 13.04, leaves the tree as it is; after another resting
        // reading, sqrt(180), about 13.42, drops the apples, so the trigger lies between the two.
        send(level, accelerometer, 0f, 0f, (float) Math.sqrt(170));
        assertEquals(R.drawable.albero_mele, shadowOf(level.img_tree.getDrawable()).getCreatedFromResId());
        send(level, accelerometer, 0f, 0f, SensorManager.GRAVITY_EARTH);
        send(level, accelerometer, 0f, 0f, (float) Math.sqrt(180));
        assertEquals(R.drawable.albero_mele_cadute, shadowOf(level.img_tree.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void liv8TapOutOfOrderKeepsProgress() {
        Liv8 level = Robolectric.buildActivity(Liv8.class).setup().get();
        tap(level, "1");
        // Tapping 3 after 1 costs a life but starts nothing, and the 1 already tapped still
        // counts: going on from 2 completes the order and shows avanti.
        tap(level, "3");
        assertEquals(2, vite.getVite());
        assertNull(shadowOf(level).getNextStartedActivity());
        for (String target : new String[] {"2", "3", "4", "5"}) {
            tap(level, target);
        }
        assertEquals(View.VISIBLE, level.btn_avanti.getVisibility());
    }
}
