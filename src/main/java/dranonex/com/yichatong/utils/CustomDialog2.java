/*
 * Builds a title-less Dialog from the dialog_custom layout with a title, a message and up to two
 * buttons. The nested Builder collects texts and listeners through chained setters. create
 * inflates the layout, fills it, and wires each button through setButton; each call builds a fresh
 * dialog from the builder's current values. A button whose text is null is hidden, and a button
 * with no listener dismisses the dialog when clicked.
 */
package dranonex.com.yichatong.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dranonex.com.yichatong.R;

/**
 * 提示对话框：标题、内容（id message）、取消与确定按钮
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context) {
        super(context);
    }

    /**
     * A mutable, chainable holder. Nothing is built until create runs, and create returns the
     * dialog without showing it.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * If text is null, create hides this button even when a listener is given.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog2 create() {
            final CustomDialog2 dialog = new CustomDialog2(context);
            // requestWindowFeature must be called before setContentView, which is why create calls
            // setContentView last.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated with a null root, so the root element's layout params are not resolved
            // against a parent.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(message);
            // The which constant is passed on so one listener can serve both buttons and tell them
            // apart.
            setButton(dialog, (TextView) layout.findViewById(R.id.positiveButton), positiveButtonText,
                    positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, (TextView) layout.findViewById(R.id.negativeButton), negativeButtonText,
                    negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(final Dialog dialog, TextView button, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // Null text means the setter was never called or was given null. GONE also removes the
            // button's space from the layout.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is set, the dialog stays open unless the listener dismisses
                    // it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
