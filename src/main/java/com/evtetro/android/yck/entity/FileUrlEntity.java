/*
 * Gson maps the single "fileUrl" string of a response.
 */
package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileUrlEntity implements Serializable {

  @SerializedName("fileUrl")
  public String fileUrl;

}
