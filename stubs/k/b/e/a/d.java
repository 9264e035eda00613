package k.b.e.a;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * Stand-in for the minified name of androidx.appcompat.graphics.drawable.DrawerArrowDrawable; it
 * is one. a_4 stands for its private paint (mPaint): a colour set on it is handed on to setColor.
 */
public class d extends DrawerArrowDrawable {
    public final Paint a_4 = new Paint() {
        @Override
        public void setColor(int color) {
            super.setColor(color);
            d.this.setColor(color);
        }
    };

    public d(Context context) {
        super(context);
        a_4.setColor(getColor());
    }
}
