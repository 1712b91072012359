/*
 * Enum with no constants; the lone semicolon closes an empty constant list.
 */
package com.evtetro.android.yck.activity.router;

public enum RouterUrl {
    ;
}
