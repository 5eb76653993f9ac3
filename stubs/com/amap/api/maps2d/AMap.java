/*
 * Stand-in for the AMap 2D map SDK: the map controller. Nothing is drawn; it keeps the camera
 * position, the "my location" layer and the settings the app makes, so a test can read them back.
 * Behaviour the app relies on:
 * - With the "my location" layer on and a LocationSource set, the map activates the source (when
 *   the layer is turned on, and again on MapView.onResume). Each fix the source reports becomes the
 *   map's location and moves the camera centre there, keeping the zoom.
 * - Camera moves apply at once and call onCameraChange. onCameraChangeFinish follows on the main
 *   looper, once for all moves made in the same pass, with the camera where it ended up; an
 *   animateCamera callback gets onFinish after that.
 */
package com.amap.api.maps2d;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10.0f, 0, 0);
    private OnCameraChangeListener onCameraChangeListener;
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private Location myLocation;
    private boolean finishPending;

    private final LocationSource.OnLocationChangedListener locationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location == null) {
                        return;
                    }
                    myLocation = location;
                    changeCamera(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()),
                            cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing));
                }
            };

    private final Runnable cameraChangeFinish = new Runnable() {
        @Override
        public void run() {
            finishPending = false;
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChangeFinish(cameraPosition);
            }
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
        activateLocationSource();
    }

    public void setMyLocationEnabled(boolean enabled) {
        boolean wasEnabled = myLocationEnabled;
        myLocationEnabled = enabled;
        if (enabled) {
            activateLocationSource();
        } else if (wasEnabled && locationSource != null) {
            locationSource.deactivate();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The last fix the location source reported, or null.
     */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update.applyTo(cameraPosition));
    }

    /**
     * Applied at once; the callback's onFinish is posted after the camera-change-finish call.
     */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        changeCamera(update.applyTo(cameraPosition));
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    void activateLocationSource() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(locationListener);
        }
    }

    private void changeCamera(CameraPosition position) {
        cameraPosition = position;
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(position);
        }
        if (!finishPending) {
            finishPending = true;
            handler.post(cameraChangeFinish);
        }
    }
}
