/*
 * Holds one speed choice for a list. The label and factor are fixed once built, and only the
 * selection flag changes, starting false until setSelected is called.
 */
package flc.ast.bean;

/**
 * One playback speed: its label, the speed factor and whether it is the selected one.
 */
public class SpeedBean {
    private final String mSpeedTitle;
    private final float mSpeed;
    private boolean mSelected;

    public SpeedBean(String speedTitle, float speed) {
        mSpeedTitle = speedTitle;
        mSpeed = speed;
    }

    public String getSpeedTitle() {
        return mSpeedTitle;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
