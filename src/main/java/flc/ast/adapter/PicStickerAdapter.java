/*
 * Lists StickerBean entries as item_pic_sticker tiles. It registers an StkEmptyProvider beside a
 * tile provider whose only work is loading each bean's sticker icon into the tile image.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public PicStickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(76));
        addItemProvider(new PicStickerItemProvider());
    }

    public class PicStickerItemProvider extends BaseItemProvider<StickerBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(BaseViewHolder helper, StickerBean item) {
            ImageView ivPicStickerShowImage = helper.getView(R.id.ivPicStickerShowImage);
            // Glide ties the request to this view, so when a recycled row is rebound its earlier
            // load is replaced rather than left to show a stale icon.
            Glide.with(getContext()).load(item.getStickerIcon()).into(ivPicStickerShowImage);
        }
    }
}
