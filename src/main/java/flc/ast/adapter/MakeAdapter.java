/*
 * Binds a list of TextBean colour entries to item_make rows. One provider draws each row's
 * background from the bean's colour string and shows a selector mark only for selected entries.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.TextBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MakeAdapter extends StkProviderMultiAdapter<TextBean> {
    public MakeAdapter() {
        super(5);
        addItemProvider(new MakeItemProvider());
    }

    public class MakeItemProvider extends BaseItemProvider<TextBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_make;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TextBean item) {
            // Only the exact string "#FFFFFF" takes the drawable path. Any other value, including
            // lowercase "#ffffff", goes to Color.parseColor, so it must be a colour string that
            // method accepts.
            if (item.getTextColor().equals("#FFFFFF")) {
                helper.setBackgroundResource(R.id.flMakeBg, R.drawable.make_white_bg);
            } else {
                helper.setBackgroundColor(R.id.flMakeBg, Color.parseColor(item.getTextColor()));
            }
            helper.setGone(R.id.ivMakeSelector, !item.isSelected());
        }
    }
}
