/*
 * Draws a bitmap as an endlessly scrolling background, moving up or down as a styleable boolean
 * selects. The constructor decodes the image and starts a thread that shifts moveNum by one pixel
 * every 20 or 50 ms and requests a redraw; onDraw paints two copies one bitmap height apart so no
 * gap shows. cancel ends the loop.
 */
package com.veldanor.moudle.login.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.veldanor.R;

/**
 * 循环滚动的登录背景
 */
public class LoginBgView extends View implements Runnable {
    private Bitmap bitmap;
    private int moveNum;
    /**
     * Volatile so the loop thread sees the false that cancel writes from another thread.
     */
    private volatile boolean isRun = true;
    private boolean isUp;

    public LoginBgView(Context context) {
        this(context, null);
    }

    public LoginBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoginBg);
        // Index 1 of LoginBg holds the image, falling back to bg_login_01; index 0 holds the
        // direction.
        int bitmapPic = typedArray.getResourceId(1, R.mipmap.bg_login_01);
        isUp = typedArray.getBoolean(0, false);
        typedArray.recycle();
        bitmap = BitmapFactory.decodeResource(getResources(), bitmapPic);
        // The thread starts with the view and stops only through cancel.
        Thread thread = new Thread(this);
        thread.start();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isUp) {
            canvas.drawBitmap(bitmap, 0, moveNum, null);
            // Upward: with height 800 and moveNum -300 the copies sit at -300 and 500, so the
            // second fills the space freed at the bottom.
            canvas.drawBitmap(bitmap, 0, moveNum + bitmap.getHeight(), null);
        } else {
            canvas.drawBitmap(bitmap, 0, moveNum, null);
            // Downward: the copy one height above covers the space that opens at the top as
            // moveNum grows.
            canvas.drawBitmap(bitmap, 0, moveNum - bitmap.getHeight(), null);
        }
    }

    public void cancel() {
        isRun = false;
    }

    @Override
    public void run() {

        while (isRun) {

            try {

                if (isUp) {
                    Thread.sleep(20);
                    moveNum--;
                    // Resets once a full height has scrolled, e.g. at -800 for an 800 px bitmap,
                    // when the copies line up again.
                    if (Math.abs(moveNum) >= bitmap.getHeight()) {
                        moveNum = 0;
                    }
                } else {
                    Thread.sleep(50);
                    moveNum++;
                    if (moveNum >= bitmap.getHeight()) {
                        moveNum = 0;
                    }
                }
                // postInvalidate because this runs off the UI thread, where invalidate may not be
                // called.
                postInvalidate();
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop carries on while isRun is true.
                e.printStackTrace();
            }

        }

    }
}
