/*
 * Shows a recruitment list: each new view sets the toolbar title, attaches a JoinRecruitAdapter to
 * the recycler, subscribes it to the view model's list and then asks the view model to fetch
 * recruits. Data flows one way, from the JoinMeViewModel request into its LiveData and from there
 * into the adapter. The view model is scoped to the fragment and kept across views, while the
 * binding lives only from onCreateView to onDestroyView.
 */
package com.evtetro.android.yck.activity.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.JoinRecruitAdapter;
import com.evtetro.android.yck.data.model.RecruitModel;
import com.evtetro.android.yck.databinding.FragmentJoinMeBinding;

import java.util.List;

public class JoinMeFragment extends BaseFragment {

    private JoinMeViewModel mViewModel;
    private FragmentJoinMeBinding mBinding;
    private JoinRecruitAdapter mAdapter;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before mRootView is set and before initView reads rvRecruits from
        // it.
        mBinding = FragmentJoinMeBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // Scoped to this fragment, so a recreated view gets the same view model and its last list.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(JoinMeViewModel.class);
        }

        initToolBar(0, mContext.getResources().getString(R.string.me_join_us_title), "", null);
        initView();
        setOnClick();
        // Runs on every view creation, so coming back to this screen issues a fresh request.
        loadData();
        return mRootView;
    }

    private void setOnClick() {

    }

    private void initView() {
        mAdapter = new JoinRecruitAdapter(mContext);
        mBinding.rvRecruits.setAdapter(mAdapter);
        // The view is the lifecycle owner, so each new view has one observer and the old one goes
        // with its view.
        mViewModel.getDataList().observe(getViewLifecycleOwner(), new Observer<List<RecruitModel>>() {
            @Override
            public void onChanged(List<RecruitModel> recruitModels) {
                // An empty list is passed through as well; the view model raises its empty holder
                // for that case separately.
                mAdapter.setData(recruitModels);
            }
        });
    }

    private void loadData(){
        mViewModel.apiGetRecruits();
    }

    private void doRefresh() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops it holding the destroyed view tree; no binding code may run
        // after this.
        mBinding = null;
    }

}
