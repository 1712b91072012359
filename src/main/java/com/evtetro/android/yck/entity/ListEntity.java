/*
 * Generic wrapper that maps a JSON "list" key to any type T.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListEntity<T> implements Serializable {

  @SerializedName("list")
  public T list;
}
