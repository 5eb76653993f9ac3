/*
 * Checks that opening the home screen with location permissions starts GetLocationService. The
 * started service saves the fix taken from the calderen.location.* system properties, then stops
 * itself. Without permissions no service starts.
 */
package com.calderen.service;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calderen.JobTestBase;
import com.calderen.utils.SharePrefUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen starts the location service, which stores the device's location. */
public class GetLocationServiceTest extends JobTestBase {

    @After
    public void clearLocation() {
        settle(500); // replies still on their way belong to this test's home screen
        System.clearProperty("calderen.location.lat");
        System.clearProperty("calderen.location.lng");
    }

    @Test
    public void homeStartsServiceThatStoresTheSetLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty("calderen.location.lat", "30.5");
        System.setProperty("calderen.location.lng", "114.3");
        open("xfq2c://home");
        // Runs the main-looper work the home screen posted, so the service start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GetLocationService.class.getName(), started.getComponent().getClassName());

        GetLocationService service = Robolectric.buildService(GetLocationService.class, started)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.5,114.3", SharePrefUtils.getLoacation());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutLocationPermissionNoServiceStarts() {
        open("xfq2c://home");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
