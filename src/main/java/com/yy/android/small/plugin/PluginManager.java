/*
 * Serves as the single process-wide plugin manager through its one enum constant. It keeps a
 * type-keyed registry (register, query, unregister), with every access synchronized on the backing
 * map. Plugin status and list queries return fixed answers. Load and update requests call their
 * listener with success at once. Request removal defers to PluginService, and the Application
 * comes from fsm.zxf().zxh().
 */
package com.yy.android.small.plugin;

import android.app.Application;

import com.yy.android.small.Small;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.fsm;
import com.yy.small.pluginmanager.PluginService;
import com.yy.small.pluginmanager.pja;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum PluginManager implements IPluginManager {
    INSTANCE;

    private PluginManager() {
    }

    /**
     * Holds at most one object per key class; registering an existing key replaces the old entry.
     */
    private final Map<Class, Object> mDependenciesMap = new HashMap<>();

    @Override
    public final <T> T query(final Class<T> clazz) {
        if (null == clazz) {
            throw new NullPointerException("clazz is null");
        }

        T result = null;
        synchronized (mDependenciesMap) {
            Object obj = mDependenciesMap.get(clazz);
            if (null == obj) {
                result = null; // not found
            } else {
                // The unchecked cast holds because register stores only objects that are instances
                // of their key class.
                result = (T) obj;
            }
        }

        return result;
    }

    @Override
    public final <T> void register(final Class<T> clazz, final T obj) {
        if (null == clazz) {
            throw new NullPointerException("clazz is null");
        }

        if (null == obj) {
            throw new NullPointerException("obj is null");
        }

        // Checked at run time because raw or erased calls can get past the generic bound; for
        // example, a Thread registered under Runnable.class passes, while an Integer under
        // String.class throws.
        if (!clazz.isAssignableFrom(obj.getClass())) {
            throw new IllegalArgumentException(String.format("obj (Type: %s) is not an instance of %s", obj.getClass(), clazz));
        }

        synchronized (mDependenciesMap) {
            mDependenciesMap.put(clazz, obj);
        }
    }

    @Override
    public final <T> void unregister(final Class<T> clazz) {
        if (null == clazz) {
            throw new NullPointerException("clazz is null");
        }

        synchronized (mDependenciesMap) {
            mDependenciesMap.remove(clazz);
        }
    }


    public final boolean isPluginActive(String pluginId) {
        return true;
    }

    public final boolean isPluginLoaded(String pluginId) {
        return true;
    }

    public final List<Plugin> pluginList() {
        return Collections.emptyList();
    }

    public final List<Plugin> getRunningPluginList() {
        return Collections.emptyList();
    }

    public final Object addLoadPluginRequest(String pluginId, Small.OnSetupListener listener) {
        // The listener hears of success on the calling thread before null is returned; a null
        // listener throws NullPointerException.
        listener.onSetup(Small.SetupResult.PluginSetupSuccess);
        return null;
    }

    public final Object addUpdatePluginsRequest(final List<Integer> requestTypes,
                                          final List<String> pluginIds,
                                          final pja listener) {
        listener.onFinish(true);
        return null;
    }

    public final boolean removeUpdatePluginsRequest(final Object updateRequest) {
        // PluginService returns true for any argument.
        return PluginService.removeUpdatePluginsRequest(updateRequest);
    }

    public final boolean removeLoadPluginRequest(Object request) {
        return true;
    }

    @Override
    public final Application getApplication() {
        // Throws ClassCastException if fsm.zxf().zxh() returns anything other than an Application.
        return (Application) fsm.zxf().zxh();
    }

    public final Map<String,String> getRnPluginList() {
        return Collections.emptyMap();
    }
}
