// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the classic text footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
        super(context);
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
        setText(TEXTS[state]);
    }
}
