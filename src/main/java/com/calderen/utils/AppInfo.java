/*
 * Mutable holder for one installed app's display label and package name, as filled in by
 * APPUtil.getMapApps when it lists map apps.
 */
package com.calderen.utils;

/**
 * 手机上装的一个应用：名称和包名
 */
public class AppInfo {

    private String appName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
