/*
 * Shows VideoFilterBean entries as tiles, reusing the item_pic_filter layout and its view ids. An
 * StkEmptyProvider is registered beside the tile provider, which sets each tile's name, chooses
 * its image by position and toggles the selector from the bean's selected flag.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.VideoFilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {
    public VideoFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(128));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<VideoFilterBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, VideoFilterBean item) {
            helper.setText(R.id.tvPicFilterName, item.getFilterName());
            // Position 0 shows icon_wu with the name hidden. Every other position shows the one lj
            // image with the name visible, so those tiles are told apart only by their text.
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
