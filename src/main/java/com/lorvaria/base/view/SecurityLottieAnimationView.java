/*
 * An ImageView subclass with only the inflation constructor, so layouts can declare it and it
 * shows the image they set.
 */
package com.lorvaria.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The view of the app's animations (no Lottie here: it shows its image). */
public class SecurityLottieAnimationView extends ImageView {
    public SecurityLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
