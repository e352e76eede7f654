package com.renrelia.controller.com;

import android.app.Dialog;
import android.content.Context;

/**
 * Common base of the app's dialogs.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
    }
}
