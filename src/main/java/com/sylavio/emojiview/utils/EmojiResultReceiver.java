/*
 * Result receiver built with a null Handler, so results are delivered on whichever thread calls
 * send; onReceiveResult ignores every code and bundle.
 */
package com.sylavio.emojiview.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class EmojiResultReceiver extends ResultReceiver {
    protected EmojiResultReceiver() {
        super((Handler) null);
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
    }
}
