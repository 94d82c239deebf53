// Stand-in for the myTarget SDK (ad service client, not rebuilt). A banner view: load() fills it
// with a plain placeholder for a slot id above 0 and reports onLoad, else onNoAd; callbacks are
// posted to the main looper and go to the listener that is set when they are delivered.
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MyTargetView extends FrameLayout {
    public interface MyTargetViewListener {
        void onLoad(MyTargetView myTargetView);

        void onNoAd(String reason, MyTargetView myTargetView);

        void onShow(MyTargetView myTargetView);

        void onClick(MyTargetView myTargetView);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private MyTargetViewListener listener;
    private int slotId;

    public MyTargetView(Context context) {
        super(context);
    }

    public MyTargetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int slotId, int adSize, boolean trackingEnvironmentEnabled) {
        this.slotId = slotId;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (slotId <= 0) {
            main.post(() -> {
                if (listener != null) listener.onNoAd("No ad for slot " + slotId, this);
            });
            return;
        }
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(200, 40, 40));
        banner.setTextColor(Color.WHITE);
        banner.setOnClickListener(v -> {
            if (listener != null) listener.onClick(this);
        });
        main.post(() -> {
            removeAllViews();
            addView(banner);
            if (listener != null) {
                listener.onLoad(this);
                listener.onShow(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
