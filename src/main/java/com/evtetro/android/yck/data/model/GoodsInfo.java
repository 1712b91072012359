package com.evtetro.android.yck.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * A product, and also one of its materials or one language version of a material: a product's
 * list holds its materials, a material's list its language versions (with lang).
 */
public class GoodsInfo implements Serializable {
    public long id;
    public String goodsname;
    public String goodsDesc;
    /** Product description (HTML). */
    public String info;
    public int browseCounts;
    public int claimCounts;
    /** 0 = not in the member's collection. */
    public int isCollect;
    public String lang;
    public List<GoodsInfo> list;
}
