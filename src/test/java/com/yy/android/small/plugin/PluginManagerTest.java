/*
 * Checks PluginManager.INSTANCE through its IPluginManager interface. The registry keeps one
 * object per class and rejects nulls and ill-typed objects. getApplication returns the context
 * given to fsm, cast to Application.
 */
package com.yy.android.small.plugin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContextWrapper;

import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.config.fsm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {
    private final IPluginManager manager = PluginManager.INSTANCE;

    @Test
    public void registryKeepsOneObjectPerClassAndRefusesBadEntries() {
        Runnable first = () -> { };
        Runnable second = () -> { };
        manager.register(Runnable.class, first);
        assertSame(first, manager.query(Runnable.class));
        manager.register(Runnable.class, second);
        // A second register for the same class replaces the first object.
        assertSame(second, manager.query(Runnable.class));
        manager.unregister(Runnable.class);
        assertNull(manager.query(Runnable.class));

        assertThrows(NullPointerException.class, () -> manager.query(null));
        assertThrows(NullPointerException.class, () -> manager.register(null, first));
        assertThrows(NullPointerException.class, () -> manager.register(Runnable.class, null));
        assertThrows(NullPointerException.class, () -> manager.unregister(null));
        // The raw Class skips the compile-time type check, so the String must be refused at run
        // time with IllegalArgumentException.
        Class raw = Runnable.class;
        assertThrows(IllegalArgumentException.class, () -> manager.register(raw, "not a Runnable"));
        // The refused register leaves nothing stored, so this singleton's registry is empty for
        // later tests.
        assertNull(manager.query(Runnable.class));
    }

    @Test
    public void getApplicationGivesTheContextTheHostHandedFsm() {
        Application application = RuntimeEnvironment.getApplication();
        fsm.zxf().setContext(application);
        assertSame(application, manager.getApplication());

        fsm.zxf().setContext(new ContextWrapper(application));
        // A ContextWrapper is not an Application, so the cast inside getApplication fails.
        assertThrows(ClassCastException.class, manager::getApplication);
    }
}
