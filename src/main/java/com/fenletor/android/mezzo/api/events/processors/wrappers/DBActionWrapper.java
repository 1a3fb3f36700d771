/*
 * Holds four optional callbacks around database work during event processing. The per-model hooks
 * pre and post each receive the model, the DBAction kind and the EventProcessing context. The
 * whole-batch hooks beforeActions and afterActions receive only the context. The two-callback
 * constructor and init overload both route through the four-argument init, which replaces each
 * null callback with a no-op, so callers can invoke what the getters return without null checks.
 * The no-argument constructor leaves all four fields null until a subclass calls init.
 */
package com.fenletor.android.mezzo.api.events.processors.wrappers;

import com.fenletor.android.mezzo.api.events.EventProcessing;
import com.fenletor.android.mezzo.api.events.processors.util.DBAction;
import com.fenletor.android.mezzo.model.DbModel;

import rx.functions.Action1;
import rx.functions.Action3;

/**
 * Wrapper for executing actions while parsing some
 * DB related data.
 * Can be subclassed.
 */
@SuppressWarnings({"unchecked"})
public class DBActionWrapper<M extends DbModel<M>> {

    protected Action3<M, DBAction, EventProcessing> pre;
    protected Action3<M, DBAction, EventProcessing> post;

    protected Action1<EventProcessing> beforeActions;
    protected Action1<EventProcessing> afterActions;


    public DBActionWrapper() {

    }

    public DBActionWrapper(Action3<M, DBAction, EventProcessing> pre, Action3<M, DBAction, EventProcessing> post,
                           Action1<EventProcessing> beforeActions, Action1<EventProcessing> afterActions) {
        init(pre, post, beforeActions, afterActions);
    }

    public DBActionWrapper(Action3<M, DBAction, EventProcessing> pre, Action3<M, DBAction, EventProcessing> post) {
        // Passing null for the batch callbacks makes init install no-ops for them.
        this(pre, post, null, null);
    }

    protected void init(Action3<M, DBAction, EventProcessing> pre, Action3<M, DBAction, EventProcessing> post) {
        // Same defaulting as the two-callback constructor, for subclasses that start from the
        // no-argument constructor.
        init(pre, post, null, null);
    }

    protected void init(Action3<M, DBAction, EventProcessing> pre, Action3<M, DBAction, EventProcessing> post, Action1<EventProcessing> beforeActions, Action1<EventProcessing> afterActions) {
        // New no-op lambdas are made on each call. Because nulls are replaced here, none of the
        // four fields stays null once init has run.
        Action3<M, DBAction, EventProcessing> emptyAction = (m, a, b) -> {};
        Action1<EventProcessing> emptyCallback = (EventProcessing e) -> {};
        this.pre = pre == null ? emptyAction : pre;
        this.post = post == null ? emptyAction : post;

        this.beforeActions = beforeActions == null ? emptyCallback : beforeActions;
        this.afterActions = afterActions == null ? emptyCallback : afterActions;
    }

    public Action3<M, DBAction, EventProcessing> getPre() {
        return pre;
    }


    public Action3<M, DBAction, EventProcessing> getPost() {
        return post;
    }

    public Action1<EventProcessing> getBeforeActions() {
        return beforeActions;
    }

    public Action1<EventProcessing> getAfterActions() {
        return afterActions;
    }
}
