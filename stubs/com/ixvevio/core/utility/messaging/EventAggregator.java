/* Part of the plain stand-in for the chart library: the surface's message hub. */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

import java.util.ArrayList;

public class EventAggregator implements IEventAggregator {
    private final ArrayList<MessageSubscriptionToken> tokens = new ArrayList<>();

    @Override
    public <T> MessageSubscriptionToken subscribe(Class<T> messageType, Action1<T> action) {
        MessageSubscriptionToken token = new MessageSubscriptionToken(messageType, action);
        synchronized (tokens) {
            tokens.add(token);
        }
        return token;
    }

    @Override
    public void unsubscribe(MessageSubscriptionToken token) {
        synchronized (tokens) {
            tokens.remove(token);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publish(Object message) {
        ArrayList<MessageSubscriptionToken> snapshot;
        synchronized (tokens) {
            snapshot = new ArrayList<>(tokens);
        }
        for (MessageSubscriptionToken token : snapshot) {
            if (token.messageType.isInstance(message)) {
                token.action.execute(message);
            }
        }
    }
}
