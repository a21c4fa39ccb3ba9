// Stand-in for com.bigkoo.alertview.OnDismissListener (bigkoo AlertView).
package com.bigkoo.alertview;

public interface OnDismissListener {
    void onDismiss(Object o);
}
