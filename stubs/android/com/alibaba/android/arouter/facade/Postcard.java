// Stand-in for ARouter (com.alibaba.android.arouter): a route request; navigation() starts the activity whose @Route path matches.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public final class Postcard {

    private final String path;
    private Bundle extras;

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard with(Bundle bundle) {
        this.extras = bundle;
        return this;
    }

    /**
     * 找到 @Route(path) 与之相同的 activity 并启动；找不到时抛出 IllegalStateException
     */
    public Object navigation() {
        Context context = ARouter.getInstance().context();
        Class<?> target = ARouter.getInstance().find(path);
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }
}
