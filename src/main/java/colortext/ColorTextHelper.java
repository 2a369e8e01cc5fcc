/*
 * Appends colour entries to a caller's palette list, one TextBean per colour string, with no check
 * for duplicates or format.
 */
package colortext;

import java.util.List;

import flc.ast.bean.TextBean;

/**
 * Fills the colour palettes of the editors.
 */
public class ColorTextHelper {

    /**
     * Adds one unselected "#RRGGBB" colour to the end of the list.
     */
    public static void addColor(String color, List<TextBean> list) {
        list.add(new TextBean(color));
    }
}
