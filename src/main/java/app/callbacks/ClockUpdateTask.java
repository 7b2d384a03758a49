/*
 * Timer tasks for MainActivity that run on the Timer's background thread and pass work to the main
 * thread by sending a message to the activity's handler. Kind 0 sends clockMessage; any other kind
 * first increments tickCount and then sends tickMessage.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Message;

import com.map.timestampcamera.activities.MainActivity;

import java.util.TimerTask;

public final class ClockUpdateTask extends TimerTask {
    public final int kind;
    public final MainActivity activity;

    public ClockUpdateTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                Handler handler = mainActivity.handler;
                // obtainMessage takes a Message from the shared pool with its what field set to
                // the given code, so no new Message is allocated per tick.
                Message obtainMessage = handler.obtainMessage(mainActivity.clockMessage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obtainMessage, "obtainMessage(...)");
                handler.sendMessage(obtainMessage);
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.tickCount++;
                Handler handler2 = mainActivity2.handler;
                Message obtainMessage2 = handler2.obtainMessage(mainActivity2.tickMessage);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obtainMessage2, "obtainMessage(...)");
                handler2.sendMessage(obtainMessage2);
                return;
        }
    }
}
