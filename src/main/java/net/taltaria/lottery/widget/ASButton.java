/*
 * A Button subclass with the two standard constructors, so layouts can name it; it adds no
 * behaviour of its own.
 */
package net.taltaria.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The delete button of the analysis rows.
 */
public class ASButton extends Button {

    public ASButton(Context context) {
        super(context);
    }

    public ASButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
