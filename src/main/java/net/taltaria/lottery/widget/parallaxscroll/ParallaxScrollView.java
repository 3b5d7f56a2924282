package net.taltaria.lottery.widget.parallaxscroll;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The article pages' scroll view, under the project's name: the served ParallaxScrollView.
 */
public class ParallaxScrollView extends com.nirhart.parallaxscroll.views.ParallaxScrollView {

    public ParallaxScrollView(Context context) {
        super(context);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
