/*
 * Checks the Small facade under Robolectric. Every startAction overload must publish exactly one
 * SmallAction on the fpu bus, update and set-up requests must report success before returning, and
 * the process name must match the application's. The fpu bus is a process-wide singleton, so the
 * collecting subscriber is removed after every test to keep events out of the other tests.
 */
package com.yy.android.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.yy.android.small.plugin.PluginManager;
import com.yy.mobile.fpu;
import com.yy.small.pluginmanager.PluginService;
import com.yy.small.pluginmanager.pja;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
public class SmallTest {
    private final List<SmallAction> actions = new ArrayList<>();
    /**
     * Casts every event, so anything other than a SmallAction posted on the bus during the test
     * throws here.
     */
    private final Observer subscriber = (bus, event) -> actions.add((SmallAction) event);

    @After
    public void unsubscribe() {
        // Observable.deleteObserver ignores an observer that is not subscribed, so this is
        // harmless after tests that never subscribed.
        fpu.zhu().deleteObserver(subscriber);
    }

    private void assertOneAction(Intent intent, Activity activity, FrameLayout container) {
        assertEquals(1, actions.size());
        assertSame(intent, actions.get(0).intent());
        assertSame(activity, actions.get(0).fromActivity());
        assertSame(container, actions.get(0).containView());
        // Clearing lets each following startAction be checked as if it were the only event.
        actions.clear();
    }

    @Test
    public void startActionHandsOneSmallActionToTheBus() {
        fpu.zhu().addObserver(subscriber);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Intent intent = new Intent("action");

        Small.startAction(intent, activity);
        // The two-argument activity overload passes no container, so containView is null.
        assertOneAction(intent, activity, null);
        Small.startAction(intent, activity, container);
        assertOneAction(intent, activity, container);
        Small.startAction(intent, true);
        assertOneAction(intent, null, null);
    }

    @Test
    public void updateRequestsSucceedBeforeReturning() {
        List<Boolean> results = new ArrayList<>();
        pja listener = results::add;
        // Four request paths, including the PluginService static one, share one listener. The
        // results list holds four trues right after the calls, which shows each listener ran
        // synchronously.
        Small.addUpdatePluginsRequest(Collections.singletonList(1), listener);
        Small.addUpdatePluginsRequest(PluginService.LOAD_MODE_LAUNCH, listener);
        Small.addUpdatePluginsRequest(PluginService.LOAD_MODE_NEEDED, Collections.singletonList("p"), listener);
        Object request = PluginService.addUpdatePluginsRequest(PluginService.LOAD_MODE_ASYNC, null, listener);
        assertEquals(Collections.nCopies(4, true), results);

        // Removal through Small and through PluginManager both report true for the same request
        // object.
        assertTrue(Small.removeUpdatePluginsRequest(request));
        assertTrue(PluginManager.INSTANCE.removeUpdatePluginsRequest(request));
    }

    @Test
    public void setUpRequestReportsSuccess() {
        List<Small.SetupResult> results = new ArrayList<>();
        Small.addSetUpPluginRequest("plugin", results::add);
        assertEquals(Collections.singletonList(Small.SetupResult.PluginSetupSuccess), results);
    }

    @Test
    public void currentProcessNameIsTheApplicationsProcess() {
        String name = Small.currentProcessName(RuntimeEnvironment.getApplication());
        assertNotNull(name);
        // The name is expected to equal the processName from the application's ApplicationInfo.
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().processName, name);
    }
}
