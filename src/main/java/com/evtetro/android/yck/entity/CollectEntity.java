/*
 * Gson maps the single integer "collect" value of a response.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CollectEntity implements Serializable {

  @SerializedName("collect")
  public int collect;
}
