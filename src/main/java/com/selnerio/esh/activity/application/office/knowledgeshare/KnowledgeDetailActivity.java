/*
 * Shows one knowledge item's page in a WebView and lets the user toggle like and favourite,
 * posting each toggle to the server. initView reads the URL from the intent and configures the
 * WebView, and initData then loads that URL, so initView must run first. Initial like and
 * favourite state comes from intent extras. Each successful post flips the matching flag and
 * redraws its icon and text. The close button opens MainActivity with fragment_type 3 instead of
 * just finishing.
 */
package com.selnerio.esh.activity.application.office.knowledgeshare;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnerio.esh.R;
import com.selnerio.esh.activity.launch.LoginActivity;
import com.selnerio.esh.activity.main.MainActivity;
import com.selnerio.esh.base.BaseAnnotationActivity;
import com.selnerio.esh.common.ConstantValue;
import com.selnerio.esh.interfaces.HttpCommonCallBackListener;
import com.selnerio.esh.utils.HttpRequestUtils;
import com.selnerio.esh.view.titlelayout.TitleLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KnowledgeDetailActivity extends BaseAnnotationActivity {

    @BindView(R.id.tl)
    TitleLayout tl;
    @BindView(R.id.ll_star)
    LinearLayout ll_star;
    @BindView(R.id.img_star)
    ImageView img_star;
    @BindView(R.id.tv_star)
    TextView tv_star;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_good)
    LinearLayout ll_good;
    @BindView(R.id.img_good)
    ImageView img_good;
    @BindView(R.id.tv_good)
    TextView tv_good;
    private WebView webView;
    /**
     * Local mirrors of the server's like and favourite state, seeded from intent extras and
     * flipped only after a post returns ResultCode 0.
     */
    private boolean isGood = false;
    private boolean isStar = false;
    private String knowledgeId;
    private String knowledgeUrl;
    private String viewId;

    @Override
    protected int getLayoutId() {
        return R.layout.knowledge_detail_layout;
    }

    /**
     * Depends on initView having set both webView and knowledgeUrl.
     */
    private void loadHtml() {
        webView.loadUrl(knowledgeUrl);
    }

    @Override
    public void addListneer() {
        ll_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 2 and 3 are the type codes the server expects, as noted at the params map below.
                submitGoodOrStar(2);
            }
        });

        ll_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGoodOrStar(3);
            }
        });
    }

    @Override
    public void initData() {
        isGood = getIntent().getBooleanExtra("isGood", false);
        isStar = getIntent().getBooleanExtra("isStar", false);

        knowledgeId = getIntent().getStringExtra("id");
        viewId = getIntent().getStringExtra("viewId");
        loadHtml();
        // A viewId of "5" or "6" hides the like and favourite bar; a missing viewId is null, which
        // equals neither string, so the bar stays visible.
        if ("5".equals(viewId) || "6".equals(viewId)){
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // The same flag-to-icon mapping is repeated in submitGoodOrStar's success path, so both
        // places must change together.
        if (isGood) {
            img_good.setImageResource(R.drawable.btn_support_pre);
            tv_good.setText("已点赞");
        } else {
            img_good.setImageResource(R.drawable.btn_support_default);
            tv_good.setText("点赞");
        }

        if (isStar) {
            img_star.setImageResource(R.drawable.btn_collect_pre);
            tv_star.setText("已收藏");
        } else {
            img_star.setImageResource(R.drawable.btn_collect_default);
            tv_star.setText("收藏");
        }

        fetchDetail();

    }

    @Override
    public void initView() {
        hideLoadingDialog();
        tl.setCloseVisible(true).setOnCloseListener(new TitleLayout.OnCloseListener() {
            @Override
            public void onClose() {
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("fragment_type", 3);
                startActivity(intent);
            }
        });
        // Read here rather than in initData, because initData calls loadHtml and needs this value
        // already set.
        knowledgeUrl = getIntent().getStringExtra("knowledgeUrl");
        webView = (WebView) findViewById(R.id.contentTV);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Caching with LOAD_DEFAULT lets the page load from the cache when the cached copy is
        // still valid.
        webView.getSettings().setAppCacheEnabled(true);// 开启webview的缓存机制
        // WebSettings实例可以定义各种设置，webView.getSettings()获取当前webview的配置。
        webView.getSettings().setJavaScriptEnabled(true);//演示默认不支持js
        webView.getSettings().setUseWideViewPort(true);
        // Wide viewport together with overview mode scales the page to the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
    }

    @Override
    protected void launchLogin() {
        // finish() removes this page from the back stack, so returning from login does not land on
        // it again.
        startActivity(new Intent(mContext, LoginActivity.class));
        finish();
    }

    private void fetchDetail() {
        // Requests the item by knowledgeId; both callbacks below only defer to the base listener.
        HttpRequestUtils.get(ConstantValue.getKnowlegde + "?serviceSpaceId=" + getPreferences().getServiceSpaceId()
                        + "&serviceNetworkType=" + getPreferences().getServiceNetworkType() + "&serviceNetworkId=" + getPreferences().getServiceNetworkId()
                        + "&userId=" + getPreferences().getUserId() + "&id=" + knowledgeId
                , new HttpCommonCallBackListener() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                    }
                }
        );
    }

    private void submitGoodOrStar(final int type) {
        // Both buttons are disabled so a second tap cannot post while a request is pending;
        // onFinished re-enables them after success or failure.
        ll_good.setClickable(false);
        ll_star.setClickable(false);
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getPreferences().getUserId());
        params.put("id", knowledgeId);
        params.put("type", type);//2知识点赞，3知识收藏
        HttpRequestUtils.post(ConstantValue.saveStaffKnowledge, params, new HttpCommonCallBackListener() {
            @Override
            public void onFinished() {
                super.onFinished();
                ll_good.setClickable(true);
                ll_star.setClickable(true);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Only ResultCode 0 toggles state. For example, with isGood false, tapping
                    // like and getting 0 sets isGood true and shows btn_support_pre with "已点赞".
                    // Any other code shows ErrorMsg and leaves the state unchanged.
                    if (jsonObject.getInt("ResultCode") == 0) {
                        if (type == 2) {
                            isGood = !isGood;
                            if (isGood) {
                                img_good.setImageResource(R.drawable.btn_support_pre);
                                tv_good.setText("已点赞");
                            } else {
                                img_good.setImageResource(R.drawable.btn_support_default);
                                tv_good.setText("点赞");
                            }
                        } else {
                            isStar = !isStar;
                            if (isStar) {
                                img_star.setImageResource(R.drawable.btn_collect_pre);
                                tv_star.setText("已收藏");
                            } else {
                                img_star.setImageResource(R.drawable.btn_collect_default);
                                tv_star.setText("收藏");
                            }
                        }
                    } else {
                        showToast(jsonObject.getString("ErrorMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
