package com.evtetro.android.yck.data.model;

/**
 * Home banner. jumpType 1: jumpUrl holds ActivityRouterModel JSON; 2: jumpUrl is a web page;
 * 3: opens the AI assistant.
 */
public class Banner {
    public String imgUrl;
    public String title;
    public int jumpType;
    public String jumpUrl;
}
