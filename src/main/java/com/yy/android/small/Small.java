/*
 * Exposes the plugin framework's static entry points. Update and setup requests either call the
 * supplied callback with success at once or are forwarded to PluginManager.INSTANCE, which does
 * the same. startAction overloads wrap the intent, the calling activity and an optional container
 * view in a SmallAction and pass it to fpu.zhu().zhx. The current process name is found by
 * reflection on ActivityThread, with a fallback through the application's loaded-APK object. The
 * two reflection paths share sActivitythread_class.
 */
package com.yy.android.small;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.yy.android.small.plugin.Plugin;
import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.fpu;
import com.yy.small.pluginmanager.pja;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class Small {
    /**
     * Assigned by currentProcessName and read by getProcessName, which does no lookup of its own,
     * so getProcessName works only after currentProcessName has set it.
     */
    public static Class<?> sActivitythread_class;

    public static void setUp(OnSetupListener listener, boolean updatePluginEnable) {
    }

    public static void setBuiltInPluginsDirectory(String directory) {
    }

    /**
     * @param pluginIds      插件Id
     */
    public static Object addUpdatePluginsRequest(List<Integer> pluginIds, pja onUpdateResult) {
        // Forwarded with a null name list; PluginManager calls onUpdateResult.onFinish(true) on
        // the calling thread and returns null.
        return PluginManager.INSTANCE.addUpdatePluginsRequest(pluginIds, null, onUpdateResult);
    }

    /**
     * @param updateMode     更新模式
     */
    public static Object addUpdatePluginsRequest(int updateMode, pja onUpdateResult) {
        return addUpdatePluginsRequest(updateMode, null, onUpdateResult);
    }

    /**
     * @param updateMode      更新模式
     * @param pluginsPackName 插件包名
     */
    public static Object addUpdatePluginsRequest(int updateMode, List<String> pluginsPackName, pja onUpdateResult) {
        // The callback runs synchronously with true before null is returned, so callers get no
        // request handle; a null onUpdateResult throws NullPointerException here.
        onUpdateResult.onFinish(true);
        return null;
    }

    public static boolean removeUpdatePluginsRequest(Object listener) {
        return true;
    }

    public static Object addSetUpPluginRequest(String pluginId, OnSetupListener listener) {
        // PluginManager reports PluginSetupSuccess to the listener at once and returns null.
        return PluginManager.INSTANCE.addLoadPluginRequest(pluginId, listener);
    }

    public static boolean removeSetUpPluginRequest(Object listener) {
        return true;
    }

    public static boolean hasSetUp() {
        return false;
    }

    public static void updateResource() {
    }

    public static void activePlugin() {
    }

    public interface OnActivePluginListener {
        void onActiveComplete(ActivePluginResult result);
    }

    public static void activePlugin(OnActivePluginListener listener) {
    }

    private static void setCorePluginList(List<String> list) {
    }

    @Deprecated
    public static void setFirstActivityIntent(Intent intent) {
    }

    public static void startAction(final Intent intent, final Activity fromActivity) {
        fakeStartAction(intent, fromActivity, null);
    }

    public static void startAction(final Intent intent, final Activity fromActivity, ViewGroup containView) {
        fakeStartAction(intent, fromActivity, containView);
    }

    /**
     * Passes neither an activity nor a container view on to fakeStartAction.
     */
    public static void startAction(final Intent intent, final boolean canOpenPluginList) {
        fakeStartAction(intent, null, null);
    }

    private static void fakeStartAction(final Intent intent
            , final Activity fromActivity
            , final ViewGroup containView) {
        // Every call builds a new SmallAction from its arguments; containView is null for the
        // two-argument overloads.
        fpu.zhu().zhx(new SmallAction(intent, fromActivity, containView));
    }

    public static boolean isPluginShouldRun(String pluginId) {
        return true;
    }

    public static List<Plugin> geShouldRunPluginList() {
        return PluginManager.INSTANCE.pluginList();
    }

    public static List<Plugin> getRunningPluginList() {
        return PluginManager.INSTANCE.getRunningPluginList();
    }

    /**
     * Load modes 0, 1 and 2 are the same numbers as PluginService.LOAD_MODE_LAUNCH,
     * LOAD_MODE_NEEDED and LOAD_MODE_PLUGIN_CENTER.
     */
    public static class Const {

        public static final int LOAD_MODE_LAUNCH = 0; // 启动的时候就要加载的单元
        public static final int LOAD_MODE_NEEDED = 1; // 有使用需求才加载的单元
        public static final int LOAD_MODE_PLUGIN_CENTER = 2; // 打开插件中心才加载的单元
        public static final int LOAD_MODE_NORMAL = -1; // 跟普通插件一样加载的单元,内置单元请使用此加载模式
        public static final String ACTION_PLUGIN_FILTER = "action_plugin_filter"; // 插件过滤action
    }

    public enum SetupResult {
        PluginSetupSuccess, PluginSetupFail
    }

    public enum ActivePluginResult {
        PluginActiveSuccess, PluginActiveFailed
    }

    public interface OnSetupListener {
        void onSetup(SetupResult result);
    }

    public static void setUid(long uid) {
        setUidWithoutSave(uid);
        setLastUid(uid);
    }

    public static void setUidWithoutSave(long uid) {
    }

    private static void setLastUid(long uid) {
    }

    /**
     * 获取当前进程名
     */
    public static String currentProcessName(Application application) {
        String currentProcessName = null;
        try {

            sActivitythread_class = Class.forName("android.app.ActivityThread");

            Method method = sActivitythread_class.getMethod("currentProcessName");
            method.setAccessible(true);
            // The method is static, hence the null receiver; any reflection failure is caught
            // below and leaves the name null.
            currentProcessName = (String) method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback when the static call threw or returned null; the result can still be null if
        // the fallback fails too.
        if (currentProcessName == null) {
            currentProcessName = getProcessName(application);
        }
        return currentProcessName;
    }

    private static String getProcessName(Application application) {
        try {
            // getField sees only public fields, own or inherited; any exception in this chain,
            // including a missing field or an unset sActivitythread_class, is caught and yields
            // null.
            Field mLoadedApk = application.getClass().getField("mLoadedApk");
            mLoadedApk.setAccessible(true);
            Object apk = mLoadedApk.get(application);
            Field mActivityThreadField = apk.getClass().getDeclaredField("mActivityThread");
            mActivityThreadField.setAccessible(true);
            Object activityThread = mActivityThreadField.get(apk);
            // Unlike the static call in currentProcessName, this invokes getProcessName on the
            // ActivityThread instance read from the loaded APK object.
            Method getProcessNameMethod = sActivitythread_class.getMethod("getProcessName");
            getProcessNameMethod.setAccessible(true);
            return (String) getProcessNameMethod.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
