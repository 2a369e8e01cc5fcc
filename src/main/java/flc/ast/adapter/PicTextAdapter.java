/*
 * Draws TextBean colour swatches as item_pic_text cells, with an StkEmptyProvider registered
 * beside the swatch provider. Each swatch takes its background from the bean's colour string and
 * shows a selector view only while the bean is selected.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszf.mypzxj.sjcnc.R;

import flc.ast.bean.TextBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicTextAdapter extends StkProviderMultiAdapter<TextBean> {
    public PicTextAdapter() {
        super(8);
        addItemProvider(new StkEmptyProvider<>(31));
        addItemProvider(new PicTextItemProvider());
    }

    public class PicTextItemProvider extends BaseItemProvider<TextBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_text;
        }

        @Override
        public void convert(BaseViewHolder helper, TextBean item) {
            // An exact match on "#FFFFFF" swaps in the text_white_bg drawable. Any other string,
            // e.g. "#FF0000", is parsed by Color.parseColor into an opaque red fill.
            if (item.getTextColor().equals("#FFFFFF")) {
                helper.setBackgroundResource(R.id.flPicTextBg, R.drawable.text_white_bg);
            } else {
                helper.setBackgroundColor(R.id.flPicTextBg, Color.parseColor(item.getTextColor()));
            }
            helper.setGone(R.id.viewPicTextSelector, !item.isSelected());
        }
    }
}
