/*
 * Checks that PluginService.onStartCommand returns START_STICKY and that onBind throws
 * UnsupportedOperationException. So the service can be started but not bound.
 */
package com.yy.small.pluginmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginServiceTest {
    @Test
    public void startsWithTheDefaultResultAndRefusesBinding() {
        PluginService service = Robolectric.buildService(PluginService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertThrows(UnsupportedOperationException.class, () -> service.onBind(new Intent()));
    }
}
