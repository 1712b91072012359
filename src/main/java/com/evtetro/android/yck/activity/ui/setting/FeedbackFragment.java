/*
 * Collects a feedback form made of a reason type, chosen from the reason_types array, and a
 * free-text message, then posts both to the server. initView loads the reason list and shows the
 * current choice. One click listener sends the type row to a picker and the confirm button to
 * validation and upload. mTypeIndex is the state shared between the picker callback and the submit
 * step. It lives on the fragment rather than the view, so a recreated view shows the last choice
 * again.
 */
package com.evtetro.android.yck.activity.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.widget.pickerview.builder.OptionsPickerBuilder;
import com.evtetro.android.widget.pickerview.view.OptionsPickerView;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.databinding.FragmentFeedbackBinding;
import com.evtetro.android.yck.sdk.api.HttpUtil;
import com.evtetro.android.yck.sdk.api.RetrofitService;
import com.evtetro.android.yck.util.Util;

import java.util.Arrays;
import java.util.HashMap;

public class FeedbackFragment extends BaseFragment {
    private FragmentFeedbackBinding mBinding;
    OptionsPickerView mOptionsPicker;
    /**
     * Zero-based position in mReasonTypes of the selected reason; it starts at the first entry.
     */
    public int mTypeIndex = 0;

    private String[] mReasonTypes;

    private View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view==mBinding.typeSel){
                showTypeDialog();
            }else if (view == mBinding.confirmBtn){

                // Blocks submission when the message text is null or empty, showing a hint toast
                // and sending nothing.
                if(TextUtils.isEmpty(Util.getEditText(mBinding.reasonEdit))){
                    Util.showToast(mContext,R.string.feedback_input_hint);
                    return;
                }

                HashMap<String, Object> paramMap = new HashMap<>();
                // The server receives the type as one-based, so the second reason (index 1) is
                // sent as 2.
                paramMap.put("type",mTypeIndex+1);
                paramMap.put("msg",Util.getEditText(mBinding.reasonEdit));
                apiFeedback(paramMap);


            }
        }
    };

    public FeedbackFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = FragmentFeedbackBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();

        initToolBar(0,mContext.getResources().getString(R.string.feedback_title),"",null);


        initView();




        return mRootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    private void initView() {
        mReasonTypes = mContext.getResources().getStringArray(R.array.reason_types);
        if (mReasonTypes != null && mReasonTypes.length > 0) {
            // The guard means an empty reason array leaves the label unchanged instead of indexing
            // into it.
            mBinding.tvLeftText.setText(mReasonTypes[mTypeIndex]);
        }

        mBinding.typeSel.setOnClickListener(mClick);
        mBinding.confirmBtn.setOnClickListener(mClick);
    }



    private void showTypeDialog() {
        int typeTempIndex = mTypeIndex > -1 ? mTypeIndex : 0;
        if (null == mOptionsPicker) {
            // The picker is built once per fragment and reused. Its callback reads the mBinding
            // field at the moment of selection, so it writes to whichever view is current.
            mOptionsPicker = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                mTypeIndex = options1;
                mBinding.tvLeftText.setText(mReasonTypes[options1]);
            }).setCyclic(false, false, false)
                    .setSubmitText(mContext.getResources().getString(R.string.common_sure))
                    .build();
        }

        // The list is reset and the current choice preselected on every show, so the wheel opens
        // on the last selected reason.
        mOptionsPicker.setPicker(Arrays.asList(mReasonTypes));
        mOptionsPicker.setSelectOptions(typeTempIndex);
        mOptionsPicker.setTitleText("");
        mOptionsPicker.show();
    }


    /**
     * 反馈
     *
     * @param paramMap
     */
    private void apiFeedback(HashMap<String, Object> paramMap) {
        if (null == paramMap) {
            return;
        }

        HttpUtil.post(RetrofitService.getInstance().userFeedback(paramMap), new HttpUtil.HttpCallBack<String>() {

            @Override
            public void onError(String msg) {
                Util.showToast(mContext,msg);
            }

            @Override
            public void onSuccess(String data) {
                Util.showSuccessToast(mContext);

                // The form is closed only after the server accepts the feedback, and only while
                // it is still shown. On error the input stays so the user can retry.
                if (mBinding != null) {
                    Navigation.findNavController(mBinding.confirmBtn).popBackStack();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
