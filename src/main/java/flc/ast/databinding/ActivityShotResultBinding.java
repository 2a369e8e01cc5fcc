/*
 * Gives typed access to a result screen that holds both an ImageView and a VideoView with a play
 * button, a SeekBar and time labels, plus three action groups. A subclass passes every view into
 * the constructor, which forwards the binding component, root and field count to ViewDataBinding
 * and stores each view once. Which group is visible and what each button does is decided by
 * callers, not here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * View references for the shot result screen. videoEditLabel is the title (tvShotResultTitle),
 * videoEditButton is tvShotResultVideoEdit; the three action groups are llShotResultIdentification,
 * llShotResultVideo and rlShotResultPic.
 */
public abstract class ActivityShotResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView picEditButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final ImageView shareButton;

  /**
   * The three action groups differ in type, two LinearLayouts and one RelativeLayout, so code
   * handling them together must treat them as ViewGroup.
   */
  @NonNull
  public final LinearLayout identificationActionsLayout;

  @NonNull
  public final LinearLayout videoActionsLayout;

  @NonNull
  public final RelativeLayout picActionsLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView identificationAgainText;

  /**
   * identificationNextButton and videoSaveButton are StkTextView, not plain TextView, and must be
   * passed in as that type.
   */
  @NonNull
  public final StkTextView identificationNextButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView videoEditLabel;

  @NonNull
  public final TextView videoEditButton;

  @NonNull
  public final StkTextView videoSaveButton;

  @NonNull
  public final VideoView videoView;

  /**
   * Arguments follow the subclass's super call. The subclass fills each one from its bindings slot.
   */
  public ActivityShotResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView resultImage, ImageView picEditButton, ImageView playButton,
      ImageView saveButton, ImageView shareButton, LinearLayout identificationActionsLayout,
      LinearLayout videoActionsLayout, RelativeLayout picActionsLayout, SeekBar seekBar,
      TextView durationText, TextView identificationAgainText,
      StkTextView identificationNextButton, TextView timeText, TextView videoEditLabel,
      TextView videoEditButton, StkTextView videoSaveButton, VideoView videoView) {
    // Called before any field is assigned; the eighteen view arguments are positional and several
    // share a type, so a misordered call still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.resultImage = resultImage;
    this.picEditButton = picEditButton;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.identificationActionsLayout = identificationActionsLayout;
    this.videoActionsLayout = videoActionsLayout;
    this.picActionsLayout = picActionsLayout;
    this.seekBar = seekBar;
    this.durationText = durationText;
    this.identificationAgainText = identificationAgainText;
    this.identificationNextButton = identificationNextButton;
    this.timeText = timeText;
    this.videoEditLabel = videoEditLabel;
    this.videoEditButton = videoEditButton;
    this.videoSaveButton = videoSaveButton;
    this.videoView = videoView;
  }
}
