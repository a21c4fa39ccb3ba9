/*
 * Draws the 27 index labels, A to Z then #, in equal rows down the view and maps touch position to
 * a label. While a finger moves onto a new row the label is highlighted, sent to the listener and
 * shown in the optional TextView; lifting or cancelling clears the highlight and hides that
 * TextView. The touch handler and onDraw share choose, and every touch event ends in invalidate so
 * the highlight redraws.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 右侧字母索引条 A-Z 与 #
 */
public class SideBar extends View {
    private static final String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into b of the highlighted label, -1 while nothing is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Optional large letter shown during a drag and hidden on release.
     */
    private TextView mTextDialog;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division, e.g. a 540 px tall view gives 20 px per row and a 14 px text size; any
        // leftover pixels stay empty at the bottom.
        int singleHeight = height / b.length;
        paint.setTextSize(singleHeight * 0.7f);
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            float xPos = width / 2f - paint.measureText(b[i]) / 2f;
            // The baseline sits at the bottom of row i, so in that example row 0 draws with its
            // baseline at 20 px.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(b[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Row from touch position, e.g. y = 100 in a 540 px view gives 100 / 540 * 27 = 5, label
        // F; a touch at or below the bottom edge gives 27 or more and is ignored below.
        int c = (int) (event.getY() / getHeight() * b.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < b.length) {
            choose = c;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        // Consumes every event, including ACTION_DOWN, so the rest of the gesture keeps arriving
        // here.
        return true;
    }
}
