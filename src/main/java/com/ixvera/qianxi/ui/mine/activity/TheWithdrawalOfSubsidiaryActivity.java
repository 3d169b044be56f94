/*
 * Shows a vertical list backed by DetailAdapter and filled once at start with five empty strings.
 * The view is bound first, then initViewsAndEvents calls initView, which builds the list.
 */
package com.ixvera.qianxi.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.ui.mine.adapter.DetailAdapter;

import java.util.ArrayList;

public class TheWithdrawalOfSubsidiaryActivity extends BaseActivity{

    @BindView(R.id.rly_detail)
    RecyclerView rlyDetail;
    /**
     * Holds the row data handed to the adapter; filled only in initView.
     */
    private ArrayList<String> detailLisst = new ArrayList<>();
    private DetailAdapter detailAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_the_withdrawal_of_subsidiary;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    /**
     * Adds five empty strings, so the adapter gets five rows with no text data. The layout manager
     * and adapter are set before addNewData hands over the list.
     */
    private void initView(){
        detailLisst.add("");
        detailLisst.add("");
        detailLisst.add("");
        detailLisst.add("");
        detailLisst.add("");
        detailAdapter = new DetailAdapter();
        rlyDetail.setLayoutManager(new LinearLayoutManager(this));
        rlyDetail.setAdapter(detailAdapter);
        detailAdapter.addNewData(detailLisst);
    }
}
