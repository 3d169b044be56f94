/*
 * Shows a title and an HTML rules text in a dialog that closes when tv_confirm is tapped.
 */
package com.ixvera.wallet.wallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.wallet.R;

/**
 * 提现规则：标题和规则正文（HTML），点“我知道了”关闭。
 */
public class WithdrawalRulesDialog extends Dialog {

    public WithdrawalRulesDialog(Activity activity, String title, String content) {
        super(activity);
        setContentView(R.layout.dialog_withdrawal_rules);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content == null ? "" : Html.fromHtml(content));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
