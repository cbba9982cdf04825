/*
 * Fans one send out to several senders in list order; an exception from one sender stops the later
 * ones.
 */
package zalrovex.heartbeat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CompositeHeartbeatSender implements HeartbeatSender {
    public final List<HeartbeatSender> senders;

    public CompositeHeartbeatSender(List<? extends HeartbeatSender> list) {
        Intrinsics.checkNotNullParameter(list, "senders");
        this.senders = (List<HeartbeatSender>) list;
    }

    @Override
    public void send() {
        for (HeartbeatSender sender : senders) {
            sender.send();
        }
    }
}
