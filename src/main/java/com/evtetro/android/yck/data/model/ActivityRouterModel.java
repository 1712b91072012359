package com.evtetro.android.yck.data.model;

/**
 * In-app destination of a banner: target PRODUCT, PRODUCT_LIST or SEARCH; id is numeric text.
 */
public class ActivityRouterModel {
    public String target;
    public String name;
    public String id;
}
