/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty URLDrawable
 * placeholder at once and starts an asynchronous Glide bitmap load. When the bitmap arrives, it is
 * shrunk if it exceeds the limits set in the constructor, then stored in the placeholder and given
 * bounds. The TextView's text is then set again so the layout picks up the new size. URLDrawable
 * draws whatever bitmap it holds and draws nothing before the load completes.
 */
package com.evtetro.android.yck.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evtetro.android.utils.UnitUtil;

public class MImageGetterUtils implements Html.ImageGetter {
    private final Context mContext;
    private final TextView mTextView;
    private final int mMaxWidth;
    private final int mMaxHeight;

    public MImageGetterUtils(Context context, TextView textView) {
        this.mContext = context;
        this.mTextView = textView;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The width limit is the screen width minus 30 dp converted to pixels; the height limit is
        // the full screen height.
        mMaxWidth = displayMetrics.widthPixels - UnitUtil.dip2px(context, 30);
        mMaxHeight = displayMetrics.heightPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder is returned before loading finishes, so it keeps the default empty
        // bounds until onResourceReady sets them.
        final URLDrawable drawable = new URLDrawable();

        Glide.with(mContext)
                .asBitmap()
                .load(source)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap,
                                                Transition<? super Bitmap> transition) {
                        if (bitmap != null) {
                            int bitmapWidth = bitmap.getWidth();
                            int bitmapHeight = bitmap.getHeight();
                            if (bitmapWidth > mMaxWidth || bitmapHeight > mMaxHeight) { //原图太大，按比例缩小的逻辑
                                Matrix matrix = new Matrix();
                                // Both axes use the smaller of the width and height ratios, which
                                // keeps the aspect; a 1980x1000 bitmap with mMaxWidth 990 becomes
                                // 990x500.
                                float scale = (float) Math.min(mMaxWidth * 1d / bitmapWidth, mMaxHeight * 1d / bitmapHeight);
                                matrix.postScale(scale, scale); //X轴和Y轴按同一比例缩放
                                // Passing the matrix with filter true yields a smoothly scaled
                                // copy; images within both limits skip this and keep their own
                                // size.
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
                            }
                            drawable.bitmap = bitmap;
                            // The bounds match the bitmap so the image span reserves exactly that
                            // space in the text layout.
                            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                            mTextView.invalidate();
                            // invalidate alone only redraws with the layout measured against the
                            // empty bounds, so setting the same text again forces the spans to be
                            // measured anew.
                            mTextView.setText(mTextView.getText());     //通知TextView内容发生改变更新UI界面
                        }
                    }
                });

        return drawable;
    }

    /**
     * URLDrawable is a non-static inner class, so each instance keeps a reference to this getter.
     * draw ignores the bounds and paints the bitmap unscaled at the top-left.
     */
    public class URLDrawable extends BitmapDrawable {
        // 此处即要展示的bitmap实例
        protected Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            //从左上角开始绘制图片
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
