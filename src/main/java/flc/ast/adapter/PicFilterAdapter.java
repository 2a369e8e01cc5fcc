/*
 * Shows FilterBean entries as item_pic_filter tiles. The adapter registers an StkEmptyProvider and
 * a tile provider, and the tile provider sets each tile's name, picks its image by position and
 * toggles a selector from the bean's selected flag.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.FilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {
    public PicFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(82));
        addItemProvider(new PicFilterItemProvider());
    }

    public class PicFilterItemProvider extends BaseItemProvider<FilterBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, FilterBean item) {
            helper.setText(R.id.tvPicFilterName, item.getFilterName());
            // Position 0 gets icon_wu and no name. Every other position gets the same lj image
            // with its name shown, so tiles after the first differ only by their text.
            if (helper.getAdapterPosition() == 0) {
                helper.setImageResource(R.id.ivPicFilterShowImage, R.drawable.icon_wu);
                helper.setGone(R.id.tvPicFilterName, true);
            } else {
                helper.setImageResource(R.id.ivPicFilterShowImage, R.drawable.lj);
                helper.setGone(R.id.tvPicFilterName, false);
            }
            helper.setGone(R.id.ivPicFilterSelector, !item.isSelected());
        }
    }
}
