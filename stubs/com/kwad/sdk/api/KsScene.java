/*
 * Stand-in for the KS ad SDK's KsScene (see KsAdSDK): the ad slot a load asks for.
 */
package com.kwad.sdk.api;

public class KsScene {
    private final long mPosId;

    private KsScene(long posId) {
        mPosId = posId;
    }

    public long getPosId() {
        return mPosId;
    }

    public static class Builder {
        private final long mPosId;

        public Builder(long posId) {
            mPosId = posId;
        }

        public KsScene build() {
            return new KsScene(mPosId);
        }
    }
}
