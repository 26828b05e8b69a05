// Stand-in for flexbox (com.google.android.flexbox): wrap modes.
package com.google.android.flexbox;

public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
