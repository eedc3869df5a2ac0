package pt.raldalix.vvmultiservices.receiver.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import presenter.AddAssociatedUserPresenter;

/**
 * Intent receiver used to get the user's interaction (dismissed) with the notification.
 */
public final class NotificationDismissedReceiver extends BroadcastReceiver {

    /**
     * onReceive runs on the main thread; a null intent is ignored, so handle only receives
     * non-null intents.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Forward the intent to the shared AddAssociatedUserPresenter instance
        if (intent != null) {
            AddAssociatedUserPresenter.INSTANCE.handle(intent);
        }
    }
}
