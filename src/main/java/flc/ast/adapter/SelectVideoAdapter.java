/*
 * Fills a media grid from SelectMediaEntity items, with an StkEmptyProvider registered beside the
 * cell provider. Each item_select_video cell loads a thumbnail from the item's path with Glide,
 * shows a selector only when the item is checked, and labels it with its formatted duration.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszf.mypzxj.sjcnc.R;

import util.TimeFormatUtil;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class SelectVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public SelectVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(118));
        addItemProvider(new SelectVideoItemProvider());
    }

    public class SelectVideoItemProvider extends BaseItemProvider<SelectMediaEntity> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivSelectVideoImage = helper.getView(R.id.ivSelectVideoImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectVideoImage);
            helper.setGone(R.id.ivSelectVideoSelector, !item.isChecked());
            // getDuration goes to TimeFormatUtil with the "mm:ss" pattern, so the label shows only
            // minutes and seconds. Its unit must be the one TimeFormatUtil.format expects.
            helper.setText(R.id.tvSelectVideoTime, TimeFormatUtil.format(item.getDuration(), "mm:ss"));
        }
    }
}
