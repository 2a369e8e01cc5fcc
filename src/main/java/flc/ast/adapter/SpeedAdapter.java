/*
 * Renders SpeedBean options as item_speed chips, with an StkEmptyProvider registered beside the
 * chip provider. Each chip shows the bean's title and switches between a drawable and a flat grey
 * background depending on whether the bean is selected.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.SpeedBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {
    public SpeedAdapter() {
        super(5);
        addItemProvider(new StkEmptyProvider<>(72));
        addItemProvider(new SpeedItemProvider());
    }

    public class SpeedItemProvider extends BaseItemProvider<SpeedBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speed;
        }

        @Override
        public void convert(BaseViewHolder helper, SpeedBean item) {
            helper.setText(R.id.tvSpeedName, item.getSpeedTitle());
            if (item.isSelected()) {
                helper.setBackgroundResource(R.id.flSpeed, R.drawable.inverted_bg);
            } else {
                helper.setBackgroundColor(R.id.flSpeed, Color.parseColor("#F5F5F5"));
            }
            // The text view's selected state is set on every bind, true or false. This keeps a
            // recycled chip from carrying over the previous bean's state and matches the
            // background chosen above.
            helper.getView(R.id.tvSpeedName).setSelected(item.isSelected());
        }
    }
}
