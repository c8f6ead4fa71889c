/*
 * Declares load-mode constants and a started-only Android Service. The static API answers at once:
 * update requests call the listener with success, and status checks return fixed booleans. The
 * lifecycle methods either refuse binding or defer to the Service base class.
 */
package com.yy.small.pluginmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

public class PluginService extends Service {
    public static final int LOAD_MODE_LAUNCH = 0; // 启动的时候就要加载的单元
    public static final int LOAD_MODE_NEEDED = 1; // 有使用需求才加载的单元
    public static final int LOAD_MODE_PLUGIN_CENTER = 2; // 打开插件中心才加载的单元
    /**
     * Mode 3 has no counterpart in Small.Const, which stops at 2.
     */
    public static final int LOAD_MODE_ASYNC = 3; // 需要异步安装的插件

    public PluginService() {
    }

    private static final String TAG = "PluginService";
    private static final String EXTRA_APP_ID = "APP_ID";

    /**
     * Any bind attempt ends in UnsupportedOperationException, so the service can be started but
     * not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns the start mode chosen by the Service base class.
        return super.onStartCommand(intent, flags, startId);
    }

    public static void start(final pja listener) {

    }

    public static boolean setUp() {
        return true;
    }

    public static void setUid(long uid) {
    }

    public static void setAppInfo(String key, String value) {
    }

    public static boolean isNeedUpdate(String filePath) {
        return false;
    }

    public static boolean isUseTestServer() {
        return false;
    }

    public static boolean isInUpdate(String pluginId) {
        return false;
    }

    public static Object addUpdatePluginsRequest(final int updateMode,
                                           final List<String> pluginIds, final pja listener) {
        // onFinish(true) runs synchronously before null is returned, as in Small and
        // PluginManager.
        listener.onFinish(true);
        return null;
    }

    public static boolean removeUpdatePluginsRequest(final Object updateRequest) {
        return true;
    }

    public static String getPluginApkFile(String location, String name, String version) {
        return "";
    }

    public static void setBuiltInPluginsDirectory(String path) {

    }

    public static void checkPlugin(String bundleName, String versionName) {

    }

    public static void setNetType(int netType) {

    }

    public static boolean updateNetType(int netType) {
        return false;
    }
}
