// Stand-in for the MoPub ad SDK (com.mopub, not to be had as the project needs it; its servers are gone):
// only the members the project calls.
package com.mopub.mobileads;

import java.io.Serializable;

public class VastTracker implements Serializable {
    public enum MessageType {
        TRACKING_URL, QUARTILE_EVENT
    }

    private final String content;
    private final MessageType messageType;
    private final boolean isRepeatable;

    public VastTracker(String content, MessageType messageType, boolean isRepeatable) {
        this.content = content;
        this.messageType = messageType;
        this.isRepeatable = isRepeatable;
    }

    public String getContent() {
        return content;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public boolean isRepeatable() {
        return isRepeatable;
    }
}
