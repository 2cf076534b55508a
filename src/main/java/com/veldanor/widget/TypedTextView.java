/*
 * Applies the typeface named by the typeface attribute of the TypefaceTextView styleable when the
 * view is created; without that attribute the text view is left as its parent class built it.
 */
package com.veldanor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.veldanor.R;

public class TypedTextView extends AppCompatTextView {
    public TypedTextView(Context context) {
        this(context, null);
    }

    public TypedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTypefaceTextView(context, attrs);
    }

    private void initTypefaceTextView(Context context, AttributeSet attrs) {
        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TypefaceTextView);
        String typeStr = ta.getString(R.styleable.TypefaceTextView_typeface);
        // Recycles the TypedArray before the early return, since the recycle call below is not
        // reached on this path.
        if (typeStr == null) {
            ta.recycle();
            return;
        }

        switch (typeStr){
            // Both names load the same Demi font asset from fonts/; any other string keeps the
            // inherited typeface.
            case "Industry-Bold":
            case "Industry-Demi":
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Industry-Demi.ttf");
                setTypeface(typeface);
                break;
            case "systemDefault":
                setTypeface(Typeface.DEFAULT);
                break;
            default:
                break;
        }
        if (ta != null) {
            ta.recycle();
        }
    }
}
