/*
 * Pairs a display name with a filter string. Both are fixed at construction and returned
 * unchanged; the selection flag is the only mutable field and defaults to false, so a list must
 * set it explicitly.
 */
package flc.ast.bean;

/**
 * One video filter: its name, the filter it applies and whether it is the selected one.
 */
public class VideoFilterBean {
    private final String mFilterName;
    private final String mFilter;
    private boolean mSelected;

    public VideoFilterBean(String filterName, String filter) {
        mFilterName = filterName;
        mFilter = filter;
    }

    public String getFilterName() {
        return mFilterName;
    }

    public String getFilter() {
        return mFilter;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
