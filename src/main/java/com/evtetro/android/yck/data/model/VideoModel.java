/*
 * A video entry: title, content, video URL and cover image URL.
 */
package com.evtetro.android.yck.data.model;

import java.io.Serializable;

public class VideoModel implements Serializable {
    public String title;
    public String content;
    public String videoUrl;
    public String coverUrl;
}
