package com.zalratra.walc.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.walcinc.walc.R;

/**
 * Builds an okay-only dialog or an okay/cancel dialog from string resource ids.
 */
public class DialogFactory {
    public static Dialog createDialog(Context context, int titleId, int contentId) {
        android.support.v7.app.h.a_2 dialogBuilder = new android.support.v7.app.h.a_2(context)
                .b(R.string.okay, new OkDismissListener());

        // An id of 0 or below leaves out the title or message, so pass 0 to omit one.
        if (titleId > 0) {
            dialogBuilder.a(titleId);
        }

        if (contentId > 0) {
            dialogBuilder.b(contentId);
        }

        return dialogBuilder.b();
    }

    public static Dialog createDialogWithListener(Context context, int titleId, int contentId, DialogInterface.OnClickListener onClickListener) {
        android.support.v7.app.h.a_2 dialogBuilder = new android.support.v7.app.h.a_2(context)
                .a(R.string.okay, onClickListener)
                .b(android.R.string.cancel, new CancelDismissListener());

        if (titleId > 0) {
            dialogBuilder.a(titleId);
        }

        if (contentId > 0) {
            dialogBuilder.b(contentId);
        }

        return dialogBuilder.b();
    }
}
