// Stand-in for CountdownView (cn.iwgang.countdownview): shows the time left ("d天 HH:mm:ss" or
// "HH:mm:ss"), ticking on the main looper, and reports the end.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private OnCountdownEndListener onEndListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                allShowZero();
                if (onEndListener != null) onEndListener.onEnd(CountdownView.this);
                return;
            }
            show(left);
            handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
        }
    };

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    /**
     * Only TextView's own attributes are applied here. The library's view reads its custom
     * attributes, such as which time fields to show, to set up its display.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public void start(long millis) {
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void allShowZero() {
        show(0);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        onEndListener = listener;
    }

    private void show(long millis) {
        long s = (millis + 999) / 1000, days = s / 86400;
        String time = String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
