/*
 * Drives the start screen through three outcomes against the test server's ad list: a full
 * countdown that ends on the home screen, a click on the countdown that goes there early, and an
 * empty list that goes there with no countdown. The first two tests launch a fresh activity and
 * wait for the countdown view to become visible before reading or clicking it.
 */
package com.calderen.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.google.gson.JsonArray;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen shows the server's open ads with a countdown, then goes home. */
public class WelcomeActivityTest extends JobTestBase {

    @Test
    public void showsAdsWithCountdownThenOpensHome() {
        final WelcomeActivity welcome = launch(new Intent(androidContext(), WelcomeActivity.class));
        final TextView countDown = welcome.findViewById(R.id.tv_count_down);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return countDown.getVisibility() == View.VISIBLE;
            }
        });
        // two ads, three seconds each
        assertEquals("6 跳过", countDown.getText().toString());
        assertEquals(2, welcome.mScrollPager.getAdapter().getCount());
        // This is checked before the clock is advanced, because no activity may start while the
        // countdown still runs.
        assertNull("home must wait for the countdown", nextStarted());

        // Advancing the main looper by 7 seconds passes the 6-second countdown (two ads at three
        // seconds each), so the home start must be queued by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent home = nextStarted();
        assertEquals("com.calderen.activity.MainActivity", home.getComponent().getClassName());
        // Home is reached through the app's scheme link, not only through a class intent.
        assertEquals("xfq2c://home", home.getDataString());
        // The start screen must finish itself once home is started.
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipOpensHomeAtOnce() {
        final WelcomeActivity welcome = launch(new Intent(androidContext(), WelcomeActivity.class));
        final TextView countDown = welcome.findViewById(R.id.tv_count_down);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return countDown.getVisibility() == View.VISIBLE;
            }
        });
        // A click on the countdown must start home at once, without any clock advance.
        countDown.performClick();
        assertEquals("com.calderen.activity.MainActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutAdsGoesStraightHome() {
        // The original ads are kept so that finally can put them back, because the other tests
        // here read the same server data.
        JsonArray ads = mall.getData().getAsJsonArray("ads");
        mall.getData().add("ads", new JsonArray());
        try {
            launch(new Intent(androidContext(), WelcomeActivity.class));
            // With no ads, home comes without a countdown, so the test waits for the start instead
            // of reading it once.
            Intent home = waitForNextStarted();
            assertEquals("com.calderen.activity.MainActivity", home.getComponent().getClassName());
        } finally {
            mall.getData().add("ads", ads);
        }
    }
}
