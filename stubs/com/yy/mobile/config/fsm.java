// Stand-in for the host app's config: one config, holding the Context that the host hands it at
// start.
package com.yy.mobile.config;

import android.content.Context;

public class fsm {
    private static final fsm INSTANCE = new fsm();

    private Context mContext;

    public static fsm zxf() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public Context zxh() {
        return mContext;
    }
}
