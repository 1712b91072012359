/*
 * Article fields as the server sends them; Serializable, so an article can be put into a Bundle.
 */
package com.evtetro.android.yck.data.model;

import java.io.Serializable;

/**
 * A news article; content is HTML.
 */
public class NewsModel implements Serializable {
    public String id;
    public String title;
    public String summary;
    public String content;
    public String publishTime;
    public String coverUrl;
    public int browseCounts;
}
