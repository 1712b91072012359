/*
 * Constants shared by the router annotations, the launch intents and callers: the module name
 * plus, per page, the path NAME and the query/extra keys that page uses. Interface fields are
 * compile-time constants, which the @Router, @Path and @Param annotation values require.
 */
package com.evtetro.android.yck.activity.router;

public interface StartingPager {
    /**
     * Same string as the first argument of LHRouter.builder("launcher", ...) in the deep-link
     * activity.
     */
    String MODULE_NAME = "launcher";

    //关于选择图库的路径参数
    interface SELECTGALLERY {
        /**
         * routerUrl and isCrossApp have the same strings in every page group, so a value written
         * with one group's key can be read with another's.
         */
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String KEY_MAX_SELECT_COUNT_KEY = "maxSelectCount";
        String KEY_SELECTED_PHOTO_PATH_LIST = "selectedPhotoPathList";
        String KEY_SHOW_CAMERA = "showCamera";
        String KEY_GO_BACK_ARRIVE_MAX = "goBackArriveMax";
        String NAME = "selectgallery";//跟路由路径保持一致
    }

    //关于主页的的路径参数
    interface MAIN {
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String NAME = "main";//跟路由路径保持一致
    }

    interface HOME{
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String NAME = "home";//跟路由路径保持一致
    }

    //关于中间页的的路径参数
    interface COMMONACTIVITY {
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String KEY_CONTENT_FRAGMENT_CLASS_NAME = "KEY_CONTENT_FRAGMENT_CLASS_NAME";//key = KEY_CONTENT_FRAGMENT_CLASS_NAME；value = 要显示的fragment名称
        String KEY_CONTENT_FRAGMENT_TITLE_NAME = "KEY_CONTENT_FRAGMENT_TITLE_NAME";//key = KEY_CONTENT_FRAGMENT_TITLE_NAME；value = 要显示的fragment title的名称id
        String KEY_CONTENT_FRAGMENT_TITLE_NAME_STR = "KEY_CONTENT_FRAGMENT_TITLE_NAME_STR";//key = KEY_CONTENT_FRAGMENT_TITLE_NAME_STR；value = 要显示的fragment title文字
        String KEY_CONTENT_ACTIVITY_CLASS_NAME = "KEY_CONTENT_ACTIVITY_CLASS_NAME";//key = KEY_CONTENT_ACTIVITY_CLASS_NAME；value = 跳转的Activity名称
        String KEY_CONTENT_FRAGMENT_RIGHT_TEXT = "KEY_CONTENT_FRAGMENT_RIGHT_TEXT";

        /**
         * Path under which the bullet-activity wrapper is registered.
         */
        String NAME = "commonactivity";//跟路由路径保持一致
    }



    /**
     * 登录页面的参数。
     */
    interface LOGIN {
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String NAME = "login";
    }



    /**
     * 商品详情页面的参数。
     */
    interface GOODSDETAIL {
        String ARG_ROUTER_URL = "routerUrl";//此值不能修改
        String ARG_IS_CROSS_APP = "isCrossApp";//此值不能修改
        String GOODS_ID ="goodsid";
        String NAME = "goodsdetail";
    }
}
