/*
 * Searches goods by keyword in a dialog, shows each returned page in a RecyclerView through
 * SamplesDialogAdapter, and hands the item the adapter reports as selected to a CommonCallback.
 * The query view always starts a fresh search from page 1. apiSearchGoods ignores calls while a
 * request is pending, so only one search runs at a time. The next page index is derived from the
 * last result kept in pageListEntity. Cancel closes the dialog, while confirm closes it only after
 * a selection has been passed to a set callback.
 */
package com.evtetro.android.yck.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetro.android.utils.ToastUtil;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.SamplesDialogAdapter;
import com.evtetro.android.yck.data.model.GoodsInfo;
import com.evtetro.android.yck.entity.PageListEntity;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Constants;
import com.evtetro.hawaer.qasdk.callback.CommonCallback;

import java.util.HashMap;
import java.util.Map;

public class SamplesSearchDialog extends Dialog {

    /**
     * log标志
     **/
    private final String TAG = "evtetro--";
    private CommonCallback<GoodsInfo> commonCallback;

    private Button btnConfirm, btnCancel;
    private EditText etName;
    private TextView tvQuery;
    private RecyclerView rvDialogSamples;
    private TextView tvDataEmpty;
    private Context mContext;
    private SamplesDialogAdapter samplesDialogAdapter;
    /**
     * Holds the last search result; null means the next request asks for page 1.
     */
    public PageListEntity<GoodsInfo> pageListEntity;

    public SamplesSearchDialog(Context context) {
        this(context, 0);
    }

    public SamplesSearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setAttributes(params);
        }
    }

    private void initView() {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_samples_search_layout, null);
        setContentView(dialogView);
        btnConfirm = dialogView.findViewById(R.id.btn_dialog_confirm);
        btnCancel = dialogView.findViewById(R.id.btn_dialog_cancel);
        etName = dialogView.findViewById(R.id.et_dialog_samples_name);
        tvQuery = dialogView.findViewById(R.id.tv_dialog_samples_query);
        rvDialogSamples = dialogView.findViewById(R.id.rv_dialog_samples);
        tvDataEmpty = dialogView.findViewById(R.id.tv_data_empty);
        btnConfirm.setOnClickListener(onClickListener);
        btnCancel.setOnClickListener(onClickListener);
        tvQuery.setOnClickListener(onClickListener);

        // The adapter starts with no data, so the list is empty until a search succeeds.
        samplesDialogAdapter = new SamplesDialogAdapter(mContext, null, null);
        rvDialogSamples.setLayoutManager(new LinearLayoutManager(mContext));
        rvDialogSamples.setAdapter(samplesDialogAdapter);

    }

    public void setSelectCallback(CommonCallback<GoodsInfo> commonCallback) {
        this.commonCallback = commonCallback;
    }

    /**
     * A call made while a request is pending is dropped, not queued. With isRefresh true the
     * previous result is discarded first, so getPageIndex returns 1.
     */
    public void apiSearchGoods(boolean isRefresh, String keyword) {
        if (mIsLoading) {
            return;
        }
        if (isRefresh) {
            pageListEntity = null;
        }
        mIsLoading = true;
        int pageIndex = getPageIndex();
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", Constants.PAGE_SIZE_MIDDDLE);
        HttpUtil.post(RetrofitService.getInstance().getKeywordList(map), new HttpUtil.HttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                mIsLoading = false;
                // The raw callback result is cast unchecked to the page type.
                pageListEntity = (PageListEntity<GoodsInfo>) result;
                // A missing result or a total of zero or less is treated as "nothing found".
                if (pageListEntity == null || pageListEntity.total <= 0) {
                    showEmpty();
                    return;
                }
                samplesDialogAdapter.setData(pageListEntity.list);
                rvDialogSamples.setVisibility(View.VISIBLE);
                tvDataEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                mIsLoading = false;
                showEmpty();
            }

            @Override
            public void onError(String msg) {
                mIsLoading = false;
                ToastUtil.sToastUtil.shortDuration(mContext, msg).show();
                showEmpty();
            }
        });
    }

    /**
     * Empties the shown list and shows the empty view, also when no result or list exists.
     */
    private void showEmpty() {
        // The list held in the current result is emptied in place, and the adapter is emptied.
        if (pageListEntity != null && pageListEntity.list != null) {
            pageListEntity.list.clear();
        }
        samplesDialogAdapter.setData(null);
        tvDataEmpty.setVisibility(View.VISIBLE);
        rvDialogSamples.setVisibility(View.GONE);

    }

    /**
     * For example, total 45 with 20 items held and current 1 gives page 2, while total 20 with 20
     * items held gives page 1. The size compared is that of the last page's list only.
     */
    private int getPageIndex() {
        if (pageListEntity == null || pageListEntity.list == null || pageListEntity.total <= pageListEntity.list.size()) {
            return 1;
        }
        return pageListEntity.current + 1;
    }

    /**
     * Without a callback or a selection, the dialog stays open and nothing is reported.
     */
    private void sure() {
        if (commonCallback == null) {
            return;
        }
        GoodsInfo goodsInfo = samplesDialogAdapter.getSelectedGoodsInfo();
        if (goodsInfo == null) {
            return;
        }
        commonCallback.onCallback(goodsInfo);
        dismiss();
    }

    private void query(){
        // The text is sent exactly as typed, with no trimming.
        apiSearchGoods(true,etName.getText().toString());
    }

    /**
     * Set before each request and cleared in every callback branch; if no branch runs, later
     * searches are ignored.
     */
    private boolean mIsLoading;
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnCancel) {
                dismiss();
                return;
            } else if (v == btnConfirm) {
                sure();
                return;
            } else if (v == tvQuery) {
                query();
                return;
            }
        }
    };
}
