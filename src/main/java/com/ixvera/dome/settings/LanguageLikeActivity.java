/*
 * Lets the user pick a preferred language from a fixed list and save it with the right-hand title
 * button. The list is built from two parallel arrays, and the entry whose code matches the stored
 * preference is marked. Tapping a row only changes the selection held in curBean. Nothing is
 * stored until confirm is pressed, which writes the code and display name and posts a language
 * refresh event.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.common.adapter.ListItemDecoration;
import com.ixvera.dome.settings.adapter.LanguageLikeAdapter;
import com.ixvera.dome.settings.bean.LanguageBean;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.event.RefreshLanguageEvent;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LanguageLikeActivity extends BaseActivity {

    @BindView(R2.id.rcv_language)
    RecyclerView rcvLanguage;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    private String[] languages = {"中文", "English", "français", "español", "língua portuguesa"};
    /**
     * Locale codes paired by index with languages; setLanguageList loops over languages.length, so
     * this array must be at least as long and in the same order.
     */
    private String[] locals = {"zh", "en", "fr", "es", "pt"};
    /**
     * The chosen entry. It is null when the stored preference matches no code and no row has been
     * tapped, and in that case confirm does nothing.
     */
    private LanguageBean curBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_language_like;
    }

    @Override
    protected void initViewsAndEvents() {
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getString(R.string.string_ok));
        initTitle(getString(R.string.setting_language_like));
        rcvLanguage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LanguageLikeAdapter();
        rcvLanguage.addItemDecoration(new ListItemDecoration(this, 1));
        rcvLanguage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                curBean = (LanguageBean) adapter.getData().get(position);
                mAdapter.setSelectLanguage(position);
            }
        });
        // Must run after mAdapter is created above, since it fills that adapter.
        setLanguageList();
    }

    private LanguageLikeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setLanguageList() {
        List<LanguageBean> lists = new ArrayList<>();
        for (int i = 0; i < languages.length; i++) {
            LanguageBean bean = new LanguageBean();
            bean.name = languages[i];
            bean.local = locals[i];
            // TextUtils.equals accepts null, so a missing stored preference simply selects no
            // entry.
            if (TextUtils.equals(AccountManger.getInstance().getLanguageLike(),locals[i])){
                bean.isSelect = true;
                curBean = bean;
            }
            lists.add(bean);
        }
        mAdapter.addNewData(lists);
    }

    @OnClick({R2.id.rl_back, R2.id.right_title})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_back) {
            onBackPressed();
        }else if (id==R.id.right_title){
            if (curBean!=null){
                AccountManger.getInstance().setLanguageLike(curBean.local);
                AccountManger.getInstance().setLanguageLikeName(curBean.name);
                // Only the event is posted; the screen stays open after saving.
                EventBus.getDefault().post(new RefreshLanguageEvent(0));
            }
        }
    }
}
