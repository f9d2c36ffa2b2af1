/*
 * Dismisses the clicked dialog; DialogFactory attaches it to the cancel button of confirm dialogs.
 */
package com.zalratra.walc.helper;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
