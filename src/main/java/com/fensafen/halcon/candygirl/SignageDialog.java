/*
 * Signage dialog with the same close-broadcast handling as ItemListDialog. The receiver is
 * registered in onCreate, but the dialog's own lifecycle never unregisters it; the owner must call
 * unregisterCloseReceiver. When the broadcast has arrived and focus changes while the keyguard is
 * not restricting input, the decor view is hidden and shown again 700 ms later.
 */
package com.fensafen.halcon.candygirl;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.Objects;

public class SignageDialog extends Dialog {
    private boolean closeRequested = false;
    /**
     * Becomes true once onCreate has registered the receiver, so unregisterCloseReceiver does
     * nothing for a dialog that was never shown.
     */
    private boolean receiverRegistered = false;
    private final SignageReceiver closeReceiver = new SignageReceiver();
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getContext().registerReceiver(closeReceiver, filter);
        receiverRegistered = true;
    }

    SignageDialog(Context context) {
        super(context, R.style.Theme_ShopDialog);
        setContentView(R.layout.signage_dialog);
    }

    private final Runnable showDecorRunnable = new Runnable() {
        public void run() {
            // requireNonNull throws if the dialog no longer has a window when the delayed task
            // runs.
            Objects.requireNonNull(getWindow()).getDecorView().setVisibility(View.VISIBLE);
            getWindow().getDecorView().invalidate();
        }
    };

    public void onWindowFocusChanged(boolean hasFocus) {
        boolean lock = ((KeyguardManager) getContext().getSystemService(
                Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        // closeRequested is set by the broadcast, then overwritten with the current lock state on
        // every focus change.
        if (closeRequested && !lock) {
            Objects.requireNonNull(getWindow()).getDecorView().setVisibility(View.INVISIBLE);
            // The decor stays invisible for 700 ms before showDecorRunnable makes it visible and
            // redraws it.
            handler.postDelayed(showDecorRunnable, 700L);
        }
        closeRequested = lock;
        super.onWindowFocusChanged(hasFocus);
    }

    public class SignageReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            // Only sets the flag. The visibility change waits for the next focus change.
            closeRequested = true;
        }
    }

    /**
     * The owner must call this, because no callback here unregisters the receiver.
     */
    void unregisterCloseReceiver() {
        if (receiverRegistered) {
            getContext().unregisterReceiver(closeReceiver);
        }
    }
}
