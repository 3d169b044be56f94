/*
 * Multi-select popup for interests. The constructor turns the offered names into HobbyBean items,
 * pre-selects those listed in the comma-separated data string, and shows them in a four-column
 * grid. Tapping an item flips its flag. The commit button joins the selected names with commas,
 * passes the result to the caller's sure callback, and closes the popup.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.dialog.bean.HobbyBean;
import com.ixvera.qianxi.ui.mine.adapter.InterestAdapter;
import com.ixvera.qianxi.base.BasePopup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择兴趣爱好
 */
public class SelectInterestPopu extends BasePopup implements View.OnClickListener {
    private final TextView bnt_commit;
    private final RecyclerView rlyInterest;

    private onClickInterFace mClickInterFace;
    List<HobbyBean> typeList = new ArrayList<>();
    private final InterestAdapter interestAdapter;

    /**
     * data must be non-null because it is split at once, and matching compares each piece exactly.
     * For example, with data "Music,Film" and offered names Music, Reading, Film, items 0 and 2
     * start selected. A null or empty interestData gives an empty grid.
     */
    public SelectInterestPopu(Activity activity, List<String> interestData, String data, onClickInterFace clickInterface) {
        super(activity, 0);
        this.mClickInterFace = clickInterface;
        rlyInterest = view.findViewById(R.id.rly_interest);
        bnt_commit = view.findViewById(R.id.bnt_commit);
        String[] split = data.split(",");
        typeList.clear();
        if (interestData != null && interestData.size() > 0) {
            for (int i = 0; i < interestData.size(); i++) {
                HobbyBean hobbyBean = new HobbyBean();
                hobbyBean.setName(interestData.get(i));
                for (int j = 0; j < split.length; j++) {
                    if (interestData.get(i).equals(split[j])) {
                        hobbyBean.setSelect(true);
                    }
                }
                typeList.add(hobbyBean);
            }

        }
        interestAdapter = new InterestAdapter();
        rlyInterest.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rlyInterest.setAdapter(interestAdapter);
        interestAdapter.addNewData(typeList);
        interestAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                HobbyBean bean = (HobbyBean) adapter.getItem(position);
                // Toggles only the tapped item without clearing the others, so any number of items
                // can be selected.
                bean.setSelect(!bean.isSelect());
                adapter.notifyDataSetChanged();
            }
        });
        bnt_commit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_interest_popu;
    }

    @Override
    @OnClick({R.id.bnt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bnt_commit:
                // Appends a comma after each selected name, then trims the final character if any
                // comma exists. For example, Music and Film selected gives "Music,Film", and no
                // selection gives "".
                String str = "";
                for (int i = 0; i < interestAdapter.getItemCount(); i++) {
                    HobbyBean item = interestAdapter.getItem(i);
                    if (item.isSelect()){
                        str = str + item.getName() + ",";
                    }

                }
                String substring = str;
                if (substring.contains(",")) {
                    substring = str.substring(0, str.length() - 1);
                }
                // The callback runs before dismiss; mClickInterFace must be non-null or this line
                // throws.
                mClickInterFace.sure(substring);
                dismiss();
                break;
        }
    }

    /**
     * Caller's hook that receives the final comma-joined selection.
     */
    public interface onClickInterFace {
        void sure(String data);
    }
}
