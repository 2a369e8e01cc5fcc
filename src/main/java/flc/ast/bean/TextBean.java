/*
 * Holds one palette entry. The colour string is fixed at construction and is never parsed or
 * checked here; only the selection flag changes, and it starts false.
 */
package flc.ast.bean;

/**
 * One colour of a palette, as a "#RRGGBB" string, and whether it is the selected one.
 */
public class TextBean {
    private final String mTextColor;
    private boolean mSelected;

    public TextBean(String textColor) {
        mTextColor = textColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
