/*
 * Routes a path to a screen, and shows or hides views with a short alpha animation. switchView
 * picks the router by whether the path contains "://". toggle picks fadeOut or fadeIn from the
 * view's current visibility, and both fades share one duration.
 */
package com.calderen.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calderen.toc.lib.base.schema.SchemeManager;

/**
 * 界面跳转和view的淡入淡出
 */
public class ViewUtils {

    /**
     * Length of each fade in milliseconds.
     */
    private static final long FADE_DURATION = 300;

    /**
     * 打开一个界面：带"://"的是 xfq2c:// 或 http(s) 地址，交给 SchemeManager；
     * 其它当作本地H5页面的路径（如 page/xxx.html），由 H5LoadPage 打开
     */
    public static void switchView(Context context, String path, Bundle bundle) {
        // A null path takes the else branch and reaches H5LoadPage unchanged.
        if (path != null && path.contains("://")) {
            SchemeManager.getInstance().naviActivity(context, path, bundle);
        } else {
            new H5LoadPage(path, bundle);
        }
    }

    /**
     * 淡出，结束后隐藏(GONE)并恢复不透明；endAction 可为null，淡出正常结束后执行。
     * 动画进行中view仍是VISIBLE
     */
    public static void fadeOut(final View view, final Runnable endAction) {
        // Cancelling first stops a running fade, so the new one starts from the current alpha. A
        // cancelled fade does not run its end action, so that earlier endAction is dropped.
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
                // Alpha goes back to 1 so the view is opaque the next time it is made visible by
                // other code.
                view.setAlpha(1f);
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
    }

    /**
     * 显示并淡入；endAction 可为null，淡入正常结束后执行
     */
    private static void fadeIn(final View view, final Runnable endAction) {
        view.animate().cancel();
        // A view that is already visible keeps its current alpha and fades up from there.
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
    }

    /**
     * 显示着的淡出，隐藏着的淡入
     */
    public static void toggle(View view, Runnable endAction) {
        // A view stays VISIBLE while fading out, so toggling during a fade-out starts another
        // fade-out, not a fade-in.
        if (view.getVisibility() == View.VISIBLE) {
            fadeOut(view, endAction);
        } else {
            fadeIn(view, endAction);
        }
    }
}
