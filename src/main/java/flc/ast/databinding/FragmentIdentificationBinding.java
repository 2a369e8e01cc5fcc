/*
 * Keeps final references to the identification screen's shooting image and its eight option
 * layouts, each labelled by the size or document it stands for. A subclass finds the views and
 * passes them to the constructor, which assigns each field once. Apart from shotImage, every
 * parameter is a LinearLayout, so their order is checked only by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIdentificationBinding extends ViewDataBinding {

    //驾驶证
    @NonNull
    public final LinearLayout drivingLicenseLayout;

    //身份证
    @NonNull
    public final LinearLayout idCardLayout;

    //一寸
    @NonNull
    public final LinearLayout oneInchLayout;

    //拍摄
    @NonNull
    public final ImageView shotImage;

    //小一寸
    @NonNull
    public final LinearLayout smallOneInchLayout;

    //小两寸
    @NonNull
    public final LinearLayout smallTwoInchLayout;

    //社保卡
    @NonNull
    public final LinearLayout socialGuaranteeLayout;

    //两寸
    @NonNull
    public final LinearLayout twoInchLayout;

    //学信网
    @NonNull
    public final LinearLayout xuexinLayout;

    public FragmentIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll, LinearLayout idCardLayout, LinearLayout oneInchLayout, ImageView shotImage, LinearLayout smallOneInchLayout, LinearLayout smallTwoInchLayout, LinearLayout socialGuaranteeLayout, LinearLayout twoInchLayout, LinearLayout xuexinLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter for this field is named ll; FragmentIdentificationBindingImpl passes
        // bindings[7], the view with id ivIdentificationDrivingLicense.
        this.drivingLicenseLayout = ll;
        this.idCardLayout = idCardLayout;
        this.oneInchLayout = oneInchLayout;
        // This is the only ImageView argument; the eight LinearLayout arguments can be swapped
        // among themselves without a compile error.
        this.shotImage = shotImage;
        this.smallOneInchLayout = smallOneInchLayout;
        this.smallTwoInchLayout = smallTwoInchLayout;
        this.socialGuaranteeLayout = socialGuaranteeLayout;
        this.twoInchLayout = twoInchLayout;
        this.xuexinLayout = xuexinLayout;
    }
}
