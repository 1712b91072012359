package com.evtetro.android.listener;

import android.view.View;

/**
 * The callback the screens, adapters and dialogs hand each other: the view that fired, a code
 * whose meaning the sender defines (a position, -1 for "confirm" ...) and an optional payload.
 */
public interface OnEvent {

    void callback(View view, int code, Object obj);
}
