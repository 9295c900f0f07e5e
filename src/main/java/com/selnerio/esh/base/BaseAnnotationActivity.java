/*
 * Builds each screen in a fixed order on top of BaseActivity. It sets the layout from getLayoutId,
 * binds ButterKnife views and adds a loading overlay and an empty-state overlay to the window's
 * decor view. It then calls initView, initData and addListneer. Subclasses and attached fragments
 * toggle the overlays through the show and hide methods, which do nothing while an overlay is
 * null. launchLogin opens LoginActivity and closes this screen.
 */
package com.selnerio.esh.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.IntentUtils;

public abstract class BaseAnnotationActivity extends BaseActivity {
    /**
     * The window's decor view; both overlays are inflated into it so they cover the whole screen
     * above the content.
     */
    private ViewGroup mRootView;
    private View mEmptyView;
    private ImageView iv_emptyViewImage;
    private TextView tv_emptyViewText;
    protected Context mContext;

    private LinearLayout ll_pb;
    private ProgressBar mProgressBar;

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void addListneer();

    protected void initEmptyView() {
        // Attaching to the root makes inflate return the decor view, so the id lookups below
        // search the whole window.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view,
                mRootView, true);
        mEmptyView = view.findViewById(R.id.empty_view);
        iv_emptyViewImage = (ImageView) view.findViewById(R.id.iv_emptyView_image);
        tv_emptyViewText = (TextView) view.findViewById(R.id.tv_emptyView_text);
    }

    protected void initProgressBar() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_loading_view,
                mRootView, true);
        ll_pb = (LinearLayout) view.findViewById(R.id.ll_pb);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb);
        // 拦截加载层的点击
        ll_pb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind, which looks up the annotated views in
        // this layout.
        setContentView(getLayoutId());

        mRootView = (ViewGroup) getWindow().getDecorView();

        ButterKnife.bind(this);
        mContext = this;

        // The overlays are added after the content so they sit above it, and the subclass hooks
        // run last, once the bound views and overlays are ready.
        initProgressBar();
        initEmptyView();

        initView();
        initData();
        addListneer();
    }

    @Override
    protected void launchLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so pressing back from login does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after BaseActivity has unregistered the receiver and removed this activity from
        // MainApplication.
        if (mRootView != null && mEmptyView != null) {
            mRootView.removeView(mEmptyView);
        }
    }

    protected void showErrToast() {
        CommonUtil.showErrorToast(mContext);
    }

    protected void showToastErr() {
        // Shows a fixed server-error message rather than one supplied by the caller.
        CommonUtil.showToast(mContext, "服务器错误");
    }

    protected void showToast(String info) {
        CommonUtil.showToast(mContext, info);
    }


    protected void showToast(int id) {
        CommonUtil.showToast(mContext, getString(id));
    }



    /**
     * 隐藏键盘
     *
     * @param view
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param v
     */
    protected void hideInput(Context context, View v) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showLoadingDialog() {
        if (mProgressBar != null) {
            // Only the bar's visibility is checked, which works because the layer and the bar are
            // always switched together.
            if (mProgressBar.getVisibility() != View.VISIBLE) {
                ll_pb.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    public void hideLoadingDialog() {
        if (mProgressBar != null) {
            if (mProgressBar.getVisibility() == View.VISIBLE) {
                ll_pb.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void intent2Main(boolean isEnterprise) {
        IntentUtils.startMain(mContext, isEnterprise);
    }



    protected void showEmptyView() {
        if (mEmptyView != null) {
            if (mEmptyView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showNoPerView() {
        if (mEmptyView != null) {
            // The icon changes only when the empty view goes from GONE to VISIBLE; if it is
            // already shown nothing changes, so switching states needs hideEmptyView first.
            if (mEmptyView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.VISIBLE);
                iv_emptyViewImage.setImageResource(R.mipmap.icon_noper);
            }
        }
    }


    protected void showUnableView(String error) {
        if (mEmptyView != null) {
            // Follows the same rule as showNoPerView and also shows the error text; a later
            // showEmptyView keeps whatever image and text were last set.
            if (mEmptyView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.VISIBLE);
                iv_emptyViewImage.setImageResource(R.mipmap.icon_error);
                tv_emptyViewText.setText(error);
                tv_emptyViewText.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void hideEmptyView() {
        if (mEmptyView != null) {
            if (mEmptyView.getVisibility() == View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
            }
        }
    }
}
