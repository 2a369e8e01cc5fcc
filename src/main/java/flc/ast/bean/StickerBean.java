/*
 * Wraps a single int that is set once by the constructor and returned unchanged by getStickerIcon.
 */
package flc.ast.bean;

/**
 * One sticker, as a drawable resource id.
 */
public class StickerBean {
    private final int mStickerIcon;

    public StickerBean(int stickerIcon) {
        mStickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return mStickerIcon;
    }
}
