/*
 * Holds a filter entry for a list. The name and icon are fixed at construction, and the selection
 * flag is the only mutable state; it starts false.
 */
package flc.ast.bean;

/**
 * One picture filter: its name, its icon and whether it is the selected one.
 */
public class FilterBean {
    private final String mFilterName;
    private final int mIcon;
    private boolean mSelected;

    public FilterBean(String filterName, int icon) {
        mFilterName = filterName;
        mIcon = icon;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
