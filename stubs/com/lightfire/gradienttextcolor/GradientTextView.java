// Stand-in for com.lightfire.gradienttextcolor.GradientTextView: the app only sets its text, so
// it is a plain TextView.
package com.lightfire.gradienttextcolor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GradientTextView extends AppCompatTextView {

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
