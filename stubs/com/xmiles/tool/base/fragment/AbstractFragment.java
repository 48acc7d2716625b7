// Stand-in for the maker's tool library (com.xmiles.tool): its base fragment over a view binding.
package com.xmiles.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * 创建视图时由 getBinding 生成 binding，视图建好后调用 initView
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {

    public VB binding;

    protected abstract VB getBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
