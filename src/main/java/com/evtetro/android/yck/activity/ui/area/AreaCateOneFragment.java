/*
 * First-level product-category screen. On first view creation it creates its view model and
 * requests the category tree, then shows the result in a flex-wrap grid. Every published list is
 * also stored in GlobalData. Tapping a category stores that category's children there and opens
 * the second-level screen, which reads them back from GlobalData. Placeholder views follow the
 * view model's hide, empty and error flags, and the error placeholder's retry repeats the request.
 */
package com.evtetro.android.yck.activity.ui.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.evtetro.android.fragment.BaseFragment;
import com.evtetro.android.listener.OnEvent;
import com.evtetro.android.yck.R;
import com.evtetro.android.yck.adapter.AreaCateOneAdapter;
import com.evtetro.android.yck.databinding.FragmentAreaCateOneBinding;
import com.evtetro.android.yck.entity.AreaCateOneEntity;
import com.evtetro.android.yck.util.GlobalData;
import com.evtetro.android.yck.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 产品分类第一级
 *
 */
public class AreaCateOneFragment extends BaseFragment {
    private FragmentAreaCateOneBinding mBinding;
    private AreaCateOneViewModel mViewModel;
    private AreaCateOneAdapter mAdapter;

    private OnEvent mCallback = (view, pos, item) -> {
        if (null == item || !(item instanceof AreaCateOneEntity))
            return;
        AreaCateOneEntity node = (AreaCateOneEntity) item;
        List<AreaCateOneEntity> removeList = new ArrayList<>();
        if (!Util.isEmptyList(removeList)) {
            node.valueList.removeAll(removeList);
        }
        // A category with no children shows a toast and stays on this screen.
        if (node.valueList.isEmpty()) {
            Util.showToast(mContext, mContext.getResources().getString(R.string.area_no_subchild));
            return;
        }
        Bundle bundle = new Bundle();
        // "category_name" and "id" are the argument keys the second-level fragment reads.
        bundle.putString("category_name", node.name);
        bundle.putLong("id", node.id);
        // Must run before navigate, because the next screen copies this list from GlobalData when
        // it creates its view model.
        GlobalData.shareInstance().setCateOneEntityList(node.valueList);
        Navigation.findNavController(mBinding.recyclerView).navigate(R.id.navigation_area_cate_second, bundle);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mBinding = FragmentAreaCateOneBinding.inflate(inflater, container, false);
        mRootView = mBinding.getRoot();
        // When only the view is recreated, such as on return from the second level, the field is
        // kept and no new request is sent. A new fragment instance gets the retained view model
        // back from ViewModelProvider but still sends a request.
        if(mViewModel == null) {
            mViewModel = new ViewModelProvider(this).get(AreaCateOneViewModel.class);
            mViewModel.apiGetAreaCateOne();
        }
        initToolBar(-1, mContext.getResources().getString(R.string.area_title), "", null);
        initView();
        return mRootView;
    }

    @Override
    protected void onNetErrClick() {
        mViewModel.apiGetAreaCateOne();
    }

    private void initView(){
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AreaCateOneAdapter(mContext);
        mAdapter.setCallback(mCallback);
        mBinding.recyclerView.setAdapter(mAdapter);
        mViewModel.getDataList().observe(getViewLifecycleOwner(), new Observer<List<AreaCateOneEntity>>() {
            @Override
            public void onChanged(List<AreaCateOneEntity> datalist) {
                List<AreaCateOneEntity> tmpDatalist = mViewModel.getDataList().getValue();
                // On view recreation the new observer receives the current list again, which
                // resets GlobalData to the full first-level list after a tap had replaced it with
                // one category's children.
                GlobalData.shareInstance().setCateOneEntityList(tmpDatalist);

                mAdapter.setData(tmpDatalist);
            }
        });

        // Only true hides the placeholders; false is ignored.
        mViewModel.getHideHolder().observe(getViewLifecycleOwner(),show->{
            if (show) {
                hideHolderView(mRootView);
            }
        });
        mViewModel.getShowEmptyHolder().observe(getViewLifecycleOwner(), show -> {
            showEmptyHolder(show,mRootView);
            // The hint text is set on every emission, including false.
            setHolderViewHint(Util.getResourceString(mContext, R.string.empty_data),mRootView);
        });
        mViewModel.getShowErrorHolder().observe(getViewLifecycleOwner(), show -> showNetErrHolder(show,mRootView));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding lives only as long as the view; the view model and adapter fields are kept
        // for the next view.
        mBinding = null;
    }
}
