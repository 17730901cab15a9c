/*
 * Dialog in the shop theme that shows the shop_list_dialog layout and adds no behavior.
 */
package com.fensafen.halcon.candygirl;

import android.app.Dialog;
import android.content.Context;

class ShopListDialog extends Dialog {
    ShopListDialog(Context context) {
        super(context, R.style.Theme_ShopDialog);
        setContentView(R.layout.shop_list_dialog);
    }
}
