// Stand-in for ARouter (com.alibaba.android.arouter): routes by reading the app's declared activities from the PackageManager and matching their @Route path.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    private Application application;
    private Map<String, Class<?>> routes;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public static void init(Application application) {
        INSTANCE.application = application;
    }

    /**
     * 这里没有 @Autowired 字段可填，参数经 Intent extras 传递
     */
    public void inject(Object target) {
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Context context() {
        if (application == null) {
            throw new IllegalStateException("ARouter.init(application) was not called");
        }
        return application;
    }

    public synchronized Class<?> find(String path) {
        if (routes == null) {
            routes = scan();
        }
        Class<?> target = routes.get(path);
        if (target == null) {
            throw new IllegalStateException("no activity with @Route(path = \"" + path + "\")");
        }
        return target;
    }

    private Map<String, Class<?>> scan() {
        Map<String, Class<?>> found = new HashMap<>();
        Context context = context();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (info.activities == null) {
            return found;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                Route route = cls.getAnnotation(Route.class);
                if (route != null) {
                    found.put(route.path(), cls);
                }
            } catch (ClassNotFoundException | LinkageError ignored) {
                // 清单中声明但不在类路径上的 activity 不参与路由
            }
        }
        return found;
    }
}
