package com.calderen.utils;

/**
 * One callback for any clickable item; caller and listener agree on what the int means.
 */
public abstract interface ClickListener {

    /**
     * 通用点击事件监听器
     * @param position 位置值（也可以为id等方便UI过滤点击事件的值）
     */
    public abstract void click(int position);
}
