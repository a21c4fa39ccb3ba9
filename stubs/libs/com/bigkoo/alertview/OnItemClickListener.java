// Stand-in for com.bigkoo.alertview.OnItemClickListener (bigkoo AlertView).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
