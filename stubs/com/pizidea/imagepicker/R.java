/*
 * Stand-in for the resource class com.pizidea.imagepicker.R of an outside image picker library
 * that no registry serves. The app's code reads R.string.app_name and R.color.white through it;
 * here both point at the app's own resources of the same names.
 */
package com.pizidea.imagepicker;

public final class R {

    private R() {
    }

    public static final class string {
        public static int app_name = com.calderen.android.app.R.string.app_name;

        private string() {
        }
    }

    public static final class color {
        public static int white = com.calderen.android.app.R.color.white;

        private color() {
        }
    }
}
