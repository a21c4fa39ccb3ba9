/*
 * Builds a title-less dialog from the dialog_custom_scan layout, showing a title from a string
 * resource and a message string. The Builder stores both values, and create inflates the layout,
 * fills the two text views and returns the dialog without showing it.
 */
package dranonex.com.yichatong.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import dranonex.com.yichatong.R;

/**
 * 连接中提示框：标题、转圈与提示文字（id tv_msg）
 */
public class CustomDialogScan extends Dialog {

    public CustomDialogScan(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            // The title is looked up at once, so its text is fixed when setTitle is called.
            this.title = context.getString(titleId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CustomDialogScan create() {
            CustomDialogScan dialog = new CustomDialogScan(context);
            // Must run before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_scan, null);
            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_msg)).setText(message);
            dialog.setContentView(layout);
            // Touching outside does not close it. The back key still can, since setCancelable
            // keeps its default of true.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
