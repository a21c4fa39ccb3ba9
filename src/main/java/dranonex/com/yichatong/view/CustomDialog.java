/*
 * Wraps CustomDialog2.Builder so button texts can be given as string resource ids. Each setter
 * forwards to the wrapped builder, and create returns that builder's dialog.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.content.DialogInterface;

import dranonex.com.yichatong.utils.CustomDialog2;

/**
 * CustomDialog2 whose buttons take string resources.
 */
public class CustomDialog {

    public static class Builder {
        private final Context context;
        /**
         * Receives every setting; this class keeps no dialog state of its own.
         */
        private final CustomDialog2.Builder mBuilder;

        public Builder(Context context) {
            this.context = context;
            mBuilder = new CustomDialog2.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The resource is looked up at once, so an invalid id throws here rather than in
            // create.
            mBuilder.setPositiveButton(context.getString(textId), listener);
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            mBuilder.setNegativeButton(context.getString(textId), listener);
            return this;
        }

        public CustomDialog2 create() {
            // A button that was never set keeps null text in the wrapped builder and is hidden.
            return mBuilder.create();
        }
    }
}
