/*
 * Holds the intent, source activity and container view of one action, set once in the constructor
 * and afterwards only read. Small.startAction(intent, true) builds it with null for both the
 * activity and the view.
 */
package com.yy.android.small;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

/**
 * What Small.startAction hands to the host's event bus, so that the host can carry it out.
 * fromActivity and containView may be null.
 */
public class SmallAction {
    private final Intent mIntent;
    private final Activity mFromActivity;
    private final ViewGroup mContainView;

    public SmallAction(Intent intent, Activity fromActivity, ViewGroup containView) {
        mIntent = intent;
        mFromActivity = fromActivity;
        mContainView = containView;
    }

    public Intent intent() {
        return mIntent;
    }

    public Activity fromActivity() {
        return mFromActivity;
    }

    public ViewGroup containView() {
        return mContainView;
    }
}
