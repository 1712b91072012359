/*
 * Holds shared string keys and sizes: notification names, open-set values with the key they are
 * stored under, page sizes for paged lists, page identifiers, and a few fixed values.
 */
package com.evtetro.android.yck.util;

public class Constants {
    //notification
    public static final String NOTIFY_LOGOUT = "notify_logout";

    public static final String NOTIFY_ORDER_CONFIRM_REFRESH = "notify_order_confirm_refresh";
    public static final String NOTIFY_ORDER_LIST_REFRESH = "notify_order_list_refresh";

    public static final String PIC_DIR_ON_SD = "/yck/";

    public static final String OPEN_SET_HOME = "open_set_home";
    public static final String OPEN_SET_PRODUCT = "open_set_product";
    public static final String OPEN_SET_NEWS = "open_set_news";
    public static final String OPEN_SET_ME = "open_set_me";
    /**
     * Not an open-set value itself: CacheUtil stores the chosen OPEN_SET_* value under this key
     * and falls back to OPEN_SET_HOME.
     */
    public static final String OPEN_SET_KEY = "open_set_key";
    public static final String OPEN_SET_APP = "open_set_app";
    public static final String OPEN_SET_VIDEO = "open_set_video";

    //分页
    public static final int PAGE_SIZE = 10;
    public static final int PAGE_SIZE_LARGE = 20;
    public static final int PAGE_SIZE_MIDDDLE = 15;
    public static final int PAGE_SIZE_BIG = 100;

    public static final String PAGE_DESC_GOODS = "desc_goods";
    public static final String PAGE_PAYMENT = "payment";
    public static final String PAGE_DELIVERY = "delivery";
    public static final String PAGE_FREIGHT = "freight";
    public static final String PAGE_ATTRIBUTE = "attribute";
    public static final String PAGE_UNIT = "goods_unit";
    //分类搜索
    public static final String PAGE_CATEGORY_SEARCH = "category_search";

    //PT key
    public static final String KEY_USER_ACCOUNT = "key_user_account";

    //从返回页进入
    public static final String FROM_BACK_PAGE = "from_back_page";

    public static final String NOTIFY_PAGE_CODE = "notify_page_code";

    public static final String CALL_PHONE = "55501234";

    //图片基础路径
    public static final String IMAGE_BASE_URL = "https://media.example/";
}
