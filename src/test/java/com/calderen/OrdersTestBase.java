package com.calderen;

import com.google.gson.JsonObject;

import org.junit.Before;

import java.util.concurrent.Callable;

/** Tests of my orders, cancelling and after-sales: run as the user only these tests use. */
public abstract class OrdersTestBase extends JobTestBase {

    protected static final String PHONE = "13800001601";

    @Before
    public void logIn() {
        login(PHONE, "160100");
    }

    /** The server's stored order of this user. */
    protected static JsonObject order(String id) {
        for (JsonObject o : mall.getOrdersOf(PHONE)) {
            if (id.equals(o.get("id").getAsString())) {
                return o;
            }
        }
        throw new AssertionError("no order " + id);
    }

    protected static Callable<Boolean> shows(final android.app.Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(activity).contains(text);
            }
        };
    }

    /** Clicks a view as a person would: ButterKnife's click debouncing ends once the looper idles. */
    protected static void tap(android.view.View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Picks a photo in the image picker the screen opened, as a person would. */
    protected static void pickPhoto(android.app.Activity activity) {
        org.robolectric.shadows.ShadowActivity.IntentForResult picker;
        do {
            picker = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        } while (!picker.intent.getComponent().getClassName().endsWith("ImagesGridActivity"));
        nextStarted();
        android.content.Intent data = new android.content.Intent();
        data.putExtra("content", new com.pizidea.imagepicker.bean.ImageItem(
                new java.io.File("stubs/stubserver/img/avatar.png").getAbsolutePath()));
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, data);
    }
}
