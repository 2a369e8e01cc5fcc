/*
 * Gives typed access to a dialog of eight LinearLayout cards, one per size option. A subclass
 * passes each card to the constructor, which forwards the binding component, root and field count
 * to ViewDataBinding and stores the cards in final fields; tap handling is left to callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the ID photo size dialog: one tappable card per size.
 */
public abstract class DialogIdentificationBinding extends ViewDataBinding {
  /**
   * Every card is a LinearLayout despite the iv prefix, so listeners attach to the whole card.
   */
  @NonNull
  public final LinearLayout ivIdentificationDrivingLicense;

  @NonNull
  public final LinearLayout ivIdentificationIdCard;

  @NonNull
  public final LinearLayout ivIdentificationOneInch;

  @NonNull
  public final LinearLayout ivIdentificationSmallOneInch;

  @NonNull
  public final LinearLayout ivIdentificationSmallTwoInch;

  @NonNull
  public final LinearLayout ivIdentificationSocialGuarantee;

  @NonNull
  public final LinearLayout ivIdentificationTwoInch;

  @NonNull
  public final LinearLayout ivIdentificationXuexinNetwork;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public DialogIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivIdentificationDrivingLicense, LinearLayout ivIdentificationIdCard,
      LinearLayout ivIdentificationOneInch, LinearLayout ivIdentificationSmallOneInch,
      LinearLayout ivIdentificationSmallTwoInch, LinearLayout ivIdentificationSocialGuarantee,
      LinearLayout ivIdentificationTwoInch, LinearLayout ivIdentificationXuexinNetwork) {
    // All eight arguments share one type, so only their position decides which card lands in which
    // field; a swapped pair would compile and wire the wrong card.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIdentificationDrivingLicense = ivIdentificationDrivingLicense;
    this.ivIdentificationIdCard = ivIdentificationIdCard;
    this.ivIdentificationOneInch = ivIdentificationOneInch;
    this.ivIdentificationSmallOneInch = ivIdentificationSmallOneInch;
    this.ivIdentificationSmallTwoInch = ivIdentificationSmallTwoInch;
    this.ivIdentificationSocialGuarantee = ivIdentificationSocialGuarantee;
    this.ivIdentificationTwoInch = ivIdentificationTwoInch;
    this.ivIdentificationXuexinNetwork = ivIdentificationXuexinNetwork;
  }
}
