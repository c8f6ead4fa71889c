/*
 * Checks how Plugin matches actions, launch mode and com type against the values given to its
 * constructor. The action string is split on commas, and each piece is compared after trimming.
 */
package com.yy.android.small.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginTest {
    private final Plugin withActions = new Plugin("id", 1, "a, b", "1.0", "com.example", 2);
    private final Plugin withoutActions = new Plugin("id", 0, null, "1.0", "com.example", 0);

    @Test
    public void matchActionComparesTrimmedPieces() {
        assertTrue(withActions.matchAction(" b "));
        assertTrue(withActions.matchAction("a"));
        assertFalse(withActions.matchAction("c"));
        // An empty action never matches a plugin that lists actions.
        assertFalse(withActions.matchAction(""));
        assertFalse(withoutActions.matchAction("a"));
        // A plugin whose action list is null matches only an empty or null action.
        assertTrue(withoutActions.matchAction(""));
        assertTrue(withoutActions.matchAction(null));
    }

    @Test
    public void matchLaunchModeAndComTypeCompareTheGivenValues() {
        // The plugin was built with 1 and 2 in the second and sixth places, and only those values
        // match.
        assertTrue(withActions.matchLaunchMode(1));
        assertFalse(withActions.matchLaunchMode(0));
        assertTrue(withActions.matchComType(2));
        assertFalse(withActions.matchComType(0));
    }
}
