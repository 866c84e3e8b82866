/*
 * Runs one shared rotation animation. initial binds a one second, 0 to 360 degree turn to a view
 * and repeats it forever. start and stop run or cancel it, and clear drops it. Both start and stop
 * do nothing before initial or after clear.
 */
package com.synenor.mainLib.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class LoadingUtil {
    private static ObjectAnimator turning;

    public static void initial(View view) {
        turning = ObjectAnimator.ofFloat(view, View.ROTATION, 0, 360).setDuration(1000);
        turning.setRepeatCount(ValueAnimator.INFINITE);
    }

    public static void start() {
        if (turning != null) turning.start();
    }

    public static void stop() {
        if (turning != null) turning.cancel();
    }

    public static void clear() {
        turning = null;
    }
}
