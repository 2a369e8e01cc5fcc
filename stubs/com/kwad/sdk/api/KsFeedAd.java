/*
 * Stand-in for the KS ad SDK's feed ad (see KsAdSDK): a plain banner strip.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsFeedAd {
    private final long mPosId;

    KsFeedAd(long posId) {
        mPosId = posId;
    }

    public View getFeedView(Context context) {
        TextView view = new TextView(context);
        view.setText("AD " + mPosId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.parseColor("#FFE0B2"));
        return view;
    }
}
