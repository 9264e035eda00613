/* Part of the plain stand-in for the chart library: one subscription to a message type. */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public final class MessageSubscriptionToken {
    final Class<?> messageType;
    final Action1 action;

    MessageSubscriptionToken(Class<?> messageType, Action1 action) {
        this.messageType = messageType;
        this.action = action;
    }
}
