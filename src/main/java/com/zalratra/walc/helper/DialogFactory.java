/*
 * Builds support-library alert dialogs from string resource ids. The first overload makes an
 * information dialog whose single okay button only dismisses it. The second makes a confirm dialog
 * whose okay button runs the caller's listener and whose cancel button dismisses. In both, a title
 * or message id of zero or less is skipped, so passing 0 leaves that part out.
 */
package com.zalratra.walc.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.walcinc.walc.R;

public class DialogFactory {
    public static Dialog createDialog(Context context, int titleId, int contentId) {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context)
                .setNegativeButton(R.string.okay, new OkDismissListener());

        if (titleId > 0) {
            dialogBuilder.setTitle(titleId);
        }

        if (contentId > 0) {
            dialogBuilder.setMessage(contentId);
        }

        return dialogBuilder.create();
    }

    public static Dialog createDialog(Context context, int titleId, int contentId, DialogInterface.OnClickListener onClickListener) {
        // Okay is the positive button here, unlike the first overload where it is the negative
        // one, so the caller's listener receives DialogInterface.BUTTON_POSITIVE as which.
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(context)
                .setPositiveButton(R.string.okay, onClickListener)
                .setNegativeButton(android.R.string.cancel, new CancelDismissListener());

        if (titleId > 0) {
            dialogBuilder.setTitle(titleId);
        }

        if (contentId > 0) {
            dialogBuilder.setMessage(contentId);
        }

        return dialogBuilder.create();
    }
}
