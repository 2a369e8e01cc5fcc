/*
 * Stand-in for the stark picture-select library's SelectMediaEntity (not served by any registry): one media file
 * of the device (path, duration in ms) and whether the user has checked it.
 */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String mPath;
    private final long mDuration;
    private boolean mChecked;

    public SelectMediaEntity(String path, long duration) {
        mPath = path;
        mDuration = duration;
    }

    public String getPath() {
        return mPath;
    }

    public long getDuration() {
        return mDuration;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }
}
