/*
 * Stand-in for the KS ad SDK's splash ad (see KsAdSDK): a plain full-screen ad with a skip button that ends by
 * itself after a few seconds.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsSplashScreenAd {
    private static final long SHOW_MS = 3000;
    private final long mPosId;

    KsSplashScreenAd(long posId) {
        mPosId = posId;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#FFB74D"));
        TextView label = new TextView(context);
        label.setText("AD " + mPosId);
        label.setTextColor(Color.BLACK);
        label.setTextSize(28);
        view.addView(label, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setPadding(32, 16, 32, 16);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, 48, 48, 0);
        view.addView(skip, skipParams);
        Runnable end = listener::onAdShowEnd;
        skip.setOnClickListener(v -> {
            view.removeCallbacks(end);
            listener.onSkippedAd();
        });
        label.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShowStart();
                view.postDelayed(end, SHOW_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(end);
            }
        });
        return view;
    }
}
