/*
 * Implemented by PluginManager.INSTANCE, where registering a class again replaces its object.
 */
package com.yy.android.small.pluginbase;

import android.app.Application;

/**
 * The plugin manager's API: a registry mapping an interface class to one implementation, and the
 * host's Application.
 */
public interface IPluginManager {
    <T> T query(Class<T> clazz);

    <T> void register(Class<T> clazz, T obj);

    <T> void unregister(Class<T> clazz);

    Application getApplication();
}
