// Stand-in for the ad SDK, which cannot be had here: only what the plug-in calls.
package com.mob4399.adunion;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds the stand-in's ad views, one solid block of colour with its word on it and a Close
 * control, and carries every callback to the main thread, as the SDK does.
 */
final class Placeholder {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Placeholder() {
    }

    static FrameLayout make(Context context, String word, int color, int width, int height,
                            View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout ad = new FrameLayout(context);
        ad.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ad.setBackgroundColor(color);
        ad.setOnClickListener(onClick);
        TextView label = new TextView(context);
        label.setText(word);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        ad.addView(label, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(onClose);
        ad.addView(close, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return ad;
    }
}
