/*
 * Adapter for several callback interfaces, whose two stored objects must match the callback that
 * fires. onSuccess registers the MessageHandler under the String key on the channel it receives.
 * invoke delivers the EventInfo through the ListenerHolder's listener, while accept and onFailure
 * take their argument and do nothing more.
 */
package app.util;

import core.CompletionListener;
import core.EventInfo;
import core.EventPayload;
import core.Invocable;
import core.ListenerHolder;
import core.MessageChannel;
import core.MessageHandler;
import core.ValueSink;

public final class CallbackInvoker implements Callback, CompletionListener, Invocable, ValueSink {

    public final int mode;

    public final Object first;

    public final Object second;

    /**
     * Nothing is checked here, so a mismatch shows up as a ClassCastException when the callback
     * fires.
     */
    public CallbackInvoker(Object first, Object second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        switch (this.mode) {
            case 4:
                EventPayload payload = (EventPayload) value;
                return;
            default:
                EventPayload otherPayload = (EventPayload) value;
                return;
        }
    }

    @Override
    public final void onSuccess(Object channel) {
        ((MessageChannel) channel).addHandler((String) this.first, (MessageHandler) this.second);
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void invoke() {
        ListenerHolder holder = (ListenerHolder) this.first;
        EventInfo info = (EventInfo) this.second;
        holder.listener.deliver(info);
    }
}
