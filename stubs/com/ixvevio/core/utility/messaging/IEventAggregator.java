/* Part of the plain stand-in for the chart library: hands published messages to the subscribers of
   their type. */
package com.ixvevio.core.utility.messaging;

import com.ixvevio.core.common.Action1;

public interface IEventAggregator {
    <T> MessageSubscriptionToken subscribe(Class<T> messageType, Action1<T> action);

    void unsubscribe(MessageSubscriptionToken token);

    void publish(Object message);
}
