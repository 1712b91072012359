package com.evtetro.android.yck.data.model;

import java.io.Serializable;

/**
 * Logged-in member; cached as JSON by CacheUtil. address holds the e-mail of an e-mail login.
 */
public class User implements Serializable {
    public String token;
    public String avatar;
    public String mobile;
    public String address;
}
