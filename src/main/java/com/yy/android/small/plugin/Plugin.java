/*
 * Describes one plugin: id, launch mode, comma-separated actions, version, package name and
 * component type, plus build version, build date and dependency map set from within the package.
 * Launch mode and component type are matched by plain equality, actions by trimmed string
 * equality. The library path is derived as a "lib" directory beside the APK file.
 */
package com.yy.android.small.plugin;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

public class Plugin {
    private static final String TAG = "Plugin";
    private static final String PLUGIN_CURRENT_VERSION = "small-plugin-version";

    int mLaunchMode;
    private String mId, mVersion, mPackageName;
    private int mComType;
    private String[] mActions;
    private String mActionString;
    private File mApkFile;
    private String mBuildVersion;
    private String mBuildDate;
    private HashMap<String, String> mDependedInfo = new HashMap<>();

    public Plugin(String id, int launchMode, String actionString, String version, String packageName, int comType) {
        mId = id;
        mLaunchMode = launchMode;
        if (actionString != null) {
            mActionString = actionString;
            // split drops trailing empty pieces, so "a,b," gives [a, b]; inner spaces stay, as in
            // "a, b" giving [a, " b"], which matchAction trims. A null actionString leaves
            // mActions null.
            mActions = actionString.split(",");
        }

        mVersion = version;
        mPackageName = packageName;
        mComType = comType;
    }

    void setBuildVersion(String buildVersion) {
        this.mBuildVersion = buildVersion;
    }

    String buildVersion() {
        return mBuildVersion;
    }

    /**
     * Keeps the caller's map itself, so later changes the caller makes show through
     * dependedInfo().
     */
    void setDependedInfo(HashMap<String, String> hashMap) {
        mDependedInfo = hashMap;
    }

    HashMap<String, String> dependedInfo() {
        return mDependedInfo;
    }

    public boolean matchLaunchMode(int mode) {
        if (mLaunchMode == mode) {
            return true;
        }
        return false;
    }

    /**
     * A non-empty query matches if any trimmed entry equals the trimmed query: actions "login,
     * pay" and query " pay " match. An empty or null query matches only a plugin without actions;
     * actionString "" splits to one empty entry, so it does not count as having none.
     */
    public boolean matchAction(String action) {
        boolean matched = false;
        if (!TextUtils.isEmpty(action)) {
            if (mActions == null || mActions.length == 0) {
                return matched;
            }
            action = action.trim();
            for (String pluginAction : mActions) {
                if (action.equals(pluginAction.trim())) {
                    matched = true;
                    break;
                }
            }
        } else {
            if (mActions == null || mActions.length == 0) {
                matched = true;
            }
        }

        return matched;
    }

    public String[] getAction() {
        return mActions;
    }

    public String getActionString() {
        return mActionString;
    }

    public String id() {
        return mId;
    }

    public String version() {
        return mVersion;
    }

    public String packageName() {
        return mPackageName;
    }

    public File apkFile() {
        return mApkFile;
    }

    public String buildDate() {
        return mBuildDate;
    }

    void setBuildDate(String date) {
        mBuildDate = date;
    }

    public String getLibraryPath() {
        // Example: an APK at /data/p/x.apk gives /data/p/lib; with no APK file the result is null.
        return mApkFile != null ? new File(mApkFile.getParentFile(), "lib").getPath() : null;
    }

    public boolean matchComType(int comType) {
        if (mComType == comType) {
            return true;
        }
        return false;
    }

}
