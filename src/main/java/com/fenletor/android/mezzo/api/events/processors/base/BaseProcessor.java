/*
 * Base for event processors: process passes each event to the subclass's processEvent, together
 * with the EventProcessing instance from getInstance, whose provider compartment the subclasses
 * use for database work.
 */
package com.fenletor.android.mezzo.api.events.processors.base;

import com.fenletor.android.mezzo.api.events.EventProcessing;
import com.fenletor.android.mezzo.api.events.EventProcessor;
import com.fenletor.android.mezzo.api.response.BaseResponse;

public abstract class BaseProcessor<T extends BaseResponse> implements EventProcessor<T> {

    @Override
    public void process(T event) {
        processEvent(event, EventProcessing.getInstance());
    }

    public abstract void processEvent(T event, EventProcessing processing);
}
