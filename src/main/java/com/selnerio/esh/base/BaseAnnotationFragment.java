/*
 * Inflates a fragment's layout, binds its ButterKnife views and adds an empty-state overlay.
 * initView runs in onCreateView, and initData and addListneer run in onViewCreated. The loading
 * overlay belongs to the host: showLoadDialog and hideLoadingDialog forward to the
 * BaseAnnotationActivity captured in onAttach. The binding made in onCreateView is released in
 * onDestroyView.
 */
package com.selnerio.esh.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnerio.esh.R;
import com.selnerio.esh.utils.CommonUtil;
import com.selnerio.esh.utils.IntentUtils;

public abstract class BaseAnnotationFragment extends BaseFragment {

    private View mEmptyView;
    /**
     * Public, so callers can change the empty-state icon and text directly.
     */
    public ImageView iv_emptyViewImage;
    public TextView tv_emptyViewText;
    protected BaseAnnotationActivity mContext;
    Unbinder unbinder;

    protected abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void addListneer();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a BaseAnnotationActivity.
        mContext = (BaseAnnotationActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a ViewGroup, because the empty overlay is inflated into it.
        ViewGroup view = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs before the overlay is added, so on first creation the overlay fields are
        // still null inside it.
        initView();
        initFragmentEmptyView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        addListneer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView when the view is torn down, while the
        // fragment itself may live on.
        unbinder.unbind();
        unbinder = null;
    }

    protected void showErrToast() {
        CommonUtil.showErrorToast(mContext);
    }

    protected void showToast(String info) {
        CommonUtil.showToast(mContext, info);
    }

    protected void showToast(int id) {
        CommonUtil.showToast(mContext, getString(id));
    }

    public void showLoadDialog() {
        if (mContext != null) {
            mContext.showLoadingDialog();
        }
    }

    public void hideLoadingDialog() {
        if (mContext != null) {
            mContext.hideLoadingDialog();
        }
    }

    protected void intent2Main(boolean isEnterprise) {
        IntentUtils.startMain(mContext, isEnterprise);
    }

    protected void initFragmentEmptyView(ViewGroup view) {
        // mContext is set in onAttach, which comes before onCreateView, so the overlay is normally
        // created.
        if (mContext != null) {
            View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view,
                    view, true);
            mEmptyView = view1.findViewById(R.id.empty_view);
            iv_emptyViewImage = (ImageView) view1.findViewById(R.id.iv_emptyView_image);
            tv_emptyViewText = (TextView) view1.findViewById(R.id.tv_emptyView_text);
        }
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
            // As in the activity, the icon and text change only on a GONE to VISIBLE switch; call
            // hideEmptyView first to change a state that is already shown.
            if (mEmptyView.getVisibility() == View.GONE) {
                mEmptyView.setVisibility(View.VISIBLE);
                iv_emptyViewImage.setImageResource(R.mipmap.icon_noper);
            }
        }
    }


    protected void showUnableView(String error) {
        if (mEmptyView != null) {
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
