package com.calderen;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.calderen.interfaces.ApiRequestCallback;
import com.calderen.request.APIRequest;
import com.calderen.request.BasicResult;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calderen.toc.lib.base.schema.SchemeManager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ChatServer;
import stubserver.MallServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a job from the app's own screens against the stub mall and chat servers of stubs/, which
 * are started once for the whole test run on free ports of this machine.
 */
@RunWith(JobTestBase.Runner.class)
public abstract class JobTestBase {

    protected static final MallServer mall;
    protected static final ChatServer chat;

    static {
        // one pair of servers for the whole run, whichever Robolectric sandbox a test class runs in
        Object[] servers = (Object[]) System.getProperties().get("calderen.test.servers");
        if (servers == null) {
            ChatServer chatServer = ChatServer.start(0);
            MallServer mallServer;
            try {
                mallServer = MallServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("calderen.api.url", "http://127.0.0.1:" + mallServer.getPort() + "/service");
            System.setProperty("calderen.place.url", "http://127.0.0.1:" + mallServer.getPort());
            servers = new Object[]{chatServer, mallServer};
            System.getProperties().put("calderen.test.servers", servers);
        }
        chat = (ChatServer) servers[0];
        mall = (MallServer) servers[1];
    }

    /** Loads the stub servers (and Gson, which their data is made of) once, outside every sandbox. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected org.robolectric.internal.bytecode.InstrumentationConfiguration createClassLoaderConfig(
                org.junit.runners.model.FrameworkMethod method) {
            return new org.robolectric.internal.bytecode.InstrumentationConfiguration.Builder(
                    super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver")
                    .doNotAcquirePackage("com.google.gson")
                    .build();
        }
    }

    /**
     * Each test starts from a fresh app, but some of the app's state is static and outlives a test:
     * the chat connection, the shown toast and ButterKnife's click debouncing (re-enabled by a task on
     * the main looper that a finished test may leave unrun).
     */
    @org.junit.Before
    public void resetStaticState() throws Exception {
        setStatic(com.calderen.utils.ToastUtil.class, "mToast", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        java.lang.reflect.Field chat = com.calderen.lib.imwebsocket.NetworkManager.class.getDeclaredField("mInstance");
        chat.setAccessible(true);
        Object manager = chat.get(null);
        if (manager != null) {
            ((com.calderen.lib.imwebsocket.NetworkManager) manager).disconnect();
            chat.set(null, null);
        }
    }

    /** Lets replies still on their way reach this test's screens rather than the next test's. */
    @org.junit.After
    public void letRepliesArrive() {
        settle(300);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Logs a user in at the mall server and stores what LoginActivity stores. */
    protected static UserBean login(String phone, String password) {
        final UserBean[] user = new UserBean[1];
        APIRequest.passLogin(phone, password, new ApiRequestCallback() {
            @Override
            public void callbackSuccess(String value) {
                BasicResult<UserBean> result = new Gson().fromJson(value, new TypeToken<BasicResult<UserBean>>() {
                }.getType());
                UserBean bean = result.getBody();
                UserUtils.setToken(androidContext(), bean.getToken());
                UserUtils.setUid(androidContext(), bean.getId());
                UserUtils.setUserBean(androidContext(), bean);
                user[0] = bean;
            }

            @Override
            public void callbackFail(VolleyError error) {
                throw new AssertionError(error);
            }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }

    /** Runs the main looper until the condition holds (server replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // the app's last toast tells a refused or failed request apart from a slow one
        fail("timed out waiting; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Lets pending replies arrive for a while (for checks that something did not happen). */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Starts the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens an xfq2c:// URI through the app's own router. */
    protected static <T extends Activity> T open(String uri) {
        Intent intent = SchemeManager.getInstance().getIntent(RuntimeEnvironment.getApplication(), uri, null);
        return launch(intent);
    }

    /** The next screen the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static android.content.Context androidContext() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the app to ask for another screen. */
    protected static Intent waitForNextStarted() {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Waits for the app to ask for another screen and starts it. */
    protected static <T extends Activity> T followNext() {
        return launch(waitForNextStarted());
    }

    /** The first text view under root (not an input field) that shows exactly text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && !(root instanceof android.widget.EditText)
                && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view findText finds, as a person taps a button by its word. */
    protected static boolean clickText(View root, String text) {
        View view = findText(root, text);
        return view != null && view.performClick();
    }

    /** The row (direct child of list) that shows that text. */
    protected static android.view.View rowWith(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            row.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts a person sees on the screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
