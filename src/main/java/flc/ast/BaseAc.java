/*
 * Gives every screen the same start-up order: Activity.onCreate binds the layout id returned by
 * the abstract onCreate() through DataBinding, then initView() wires the views and initData()
 * fills them. Clicks from views and adapters that register the activity itself are forwarded to
 * overridable callbacks. One blocking progress dialog is shared by showDialog and dismissDialog
 * and is closed in onDestroy. getStartEvent1 puts a banner ad into a container of the subclass's
 * layout.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

import stark.common.basic.utils.DensityUtil;

/**
 * Base of the app's screens: binds the layout from onCreate(), then runs initView() and initData(). Clicks and
 * adapter item clicks go to onClickCallback and onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, OnItemClickListener {
    /** The banner slot that getStartEvent1 fills. */
    private static final long BANNER_POS_ID = 8660000002L;

    public Context mContext;
    public DB mDataBinding;
    private ProgressDialog mDialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be bound before initView and initData run, because both reach the views
        // only through mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        // Subclasses may override onClick to handle some ids first and pass the rest here, as
        // PreviewActivity does.
        onClickCallback(v);
    }

    public void onClickCallback(View view) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    /**
     * Reuses one dialog, so repeated calls such as one per progress step only change the message
     * and never stack dialogs. The user can't cancel it, so it stays until dismissDialog.
     */
    public void showDialog(String msg) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(msg);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever made or it is already hidden.
     */
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /** Fills the screen's banner slot with an ad. */
    public void getStartEvent1(ViewGroup container) {
        // A failed load goes to the empty onError and leaves the container as it is.
        KsAdSDK.getLoadManager().loadFeedAd(new KsScene.Builder(BANNER_POS_ID).build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                // The load can finish after the screen started closing, and an empty list has
                // nothing to show; in both cases the container keeps its content.
                if (!isFinishing() && !ads.isEmpty()) {
                    // Clearing first means a repeated call shows one banner, not several.
                    container.removeAllViews();
                    // The first ad fills the container's width at a fixed height of 50 dp
                    // converted to pixels.
                    container.addView(ads.get(0).getFeedView(mContext), ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Hides the shared dialog while the window still exists; a dialog left showing when the
        // activity is destroyed leaks its window.
        dismissDialog();
        super.onDestroy();
    }
}
