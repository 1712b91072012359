package com.evtetro.android.router;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evtetro.android.ext.log.Logger;
import com.evtetro.android.router.annotation.Param;
import com.evtetro.android.router.annotation.Path;
import com.evtetro.android.router.annotation.Router;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes {@code builder(module, path)} calls to the {@link Path} method of the manager registered
 * for that module (its class or a superclass carries {@link Router}). The method gets a
 * {@link RouterContext} for its unannotated Context parameter, and each {@link Param} parameter
 * gets the query of that key (String, or boolean: a missing key gives null or false).
 */
public final class LHRouter {
    private static final String TAG = "LHRouter";

    /** The link scheme and host of router links, set by {@link #init}. */
    public static String SCHEME;
    public static String HOST;

    private static boolean sDebug;
    private static final Map<String, Object> sManagers = new HashMap<>();

    private LHRouter() {
    }

    /**
     * Routes here are module/path pairs, never http URLs, so {@code handler} is not consulted.
     */
    public static void init(String scheme, String host, HttpProtocolHandler handler) {
        SCHEME = scheme;
        HOST = host;
    }

    /**
     * In debug an unknown route throws; otherwise it is logged and nothing starts.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * Registers a route manager under the module named by its {@link Router} annotation.
     */
    public static void register(Object manager) {
        Router router = manager.getClass().getAnnotation(Router.class);
        if (router == null) {
            throw new IllegalArgumentException(manager.getClass() + " has no @Router");
        }
        sManagers.put(router.value(), manager);
    }

    public static Builder builder(String module, String path) {
        return new Builder(module, path);
    }

    /** Receives the started screen's result, see {@link Builder#startForResult}. */
    public interface ResultCallback {
        void onResult(int resultCode, Intent data);
    }

    public static final class Builder {
        private final String mModule;
        private final String mPath;
        private final Map<String, Object> mQuery = new HashMap<>();

        private Builder(String module, String path) {
            mModule = module;
            mPath = path;
        }

        public Builder query(String key, String value) {
            mQuery.put(key, value);
            return this;
        }

        public Builder query(String key, boolean value) {
            mQuery.put(key, value);
            return this;
        }

        public void start(Context context) {
            route(new RouterContext(context, null));
        }

        /**
         * Starts the route from {@code activity}; the screen it starts reports back to
         * {@code callback} when it finishes.
         */
        public void startForResult(FragmentActivity activity, ResultCallback callback) {
            route(new RouterContext(activity, RouterResultFragment.attach(activity, callback)));
        }

        private void route(RouterContext context) {
            Object manager = sManagers.get(mModule);
            Method method = manager == null ? null : findPath(manager.getClass(), mPath);
            if (method == null) {
                String msg = "no route " + mModule + "/" + mPath;
                if (sDebug) {
                    throw new IllegalArgumentException(msg);
                }
                Logger.e(TAG, msg);
                return;
            }
            try {
                method.invoke(manager, bindArgs(method, context));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            }
        }

        private Object[] bindArgs(Method method, RouterContext context) {
            Class<?>[] types = method.getParameterTypes();
            Annotation[][] annotations = method.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                Param param = null;
                for (Annotation a : annotations[i]) {
                    if (a instanceof Param) {
                        param = (Param) a;
                    }
                }
                if (param == null && types[i].isAssignableFrom(RouterContext.class)) {
                    args[i] = context;
                } else {
                    Object value = param == null ? null : mQuery.get(param.value());
                    if (types[i] == boolean.class) {
                        args[i] = value != null && Boolean.parseBoolean(value.toString());
                    } else {
                        args[i] = value == null ? null : value.toString();
                    }
                }
            }
            return args;
        }
    }

    private static Method findPath(Class<?> type, String path) {
        for (Method method : type.getMethods()) {
            Path p = method.getAnnotation(Path.class);
            if (p != null && p.value().equals(path)) {
                return method;
            }
        }
        return null;
    }
}
