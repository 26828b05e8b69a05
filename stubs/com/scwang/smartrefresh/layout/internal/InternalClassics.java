// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the state text shared by the
// classic header and footer.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public class InternalClassics extends TextView implements RefreshInternal {
    private final String[] texts;

    /** One text for each of PULL, RELEASE and WORKING. */
    protected InternalClassics(Context context, String... texts) {
        super(context);
        this.texts = texts;
        setGravity(Gravity.CENTER);
        setTextColor(0xFF666666);
        onState(PULL);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onState(int state) {
        setText(texts[state]);
    }
}
