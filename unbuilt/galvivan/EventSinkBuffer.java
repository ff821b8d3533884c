/*
 * Buffers success values, errors and one end-of-stream marker in arrival order, and forwards them
 * to a delegate sink once one is set. Each of success, error and a enqueues its item and then
 * calls flush. flush drains the buffer only while a delegate is present, and otherwise leaves it
 * intact. Mode 0 uses k_2 as the end marker and ErrorEvent for errors. Any other mode uses uh.g_2
 * and uh.h_2 instead, with the same control flow.
 */
package galvivan;

import hh.h_2;
import hh.i_2;

import galvivan.k_2;

import java.util.ArrayList;
import java.util.Iterator;

// Queues events until a delegate is set, then forwards them in order.
public final class EventSinkBuffer implements h_2 {

    /**
     * Pending items, oldest first, made up of plain success values, error wrappers and end
     * markers. Only flush empties it, and only when a delegate exists.
     */
    public final ArrayList buffer;

    /**
     * Set after the end marker has been queued. From then on, enqueue drops every new item. No
     * shown code sets it back to false.
     */
    public boolean done;

    /**
     * Stays null until setDelegate is called, so items keep piling up in the buffer until then.
     */
    public h_2 delegate;

    /**
     * Selects the wrapper types. 0 means k_2 and ErrorEvent, and any other value means uh.g_2 and
     * uh.h_2.
     */
    public final int mode;

    public EventSinkBuffer(int mode) {
        this.mode = mode;
        switch (mode) {
            case 0: {
                this.buffer = new ArrayList();
                break;
            }
            default: {
                this.buffer = new ArrayList();
                this.done = false;
                break;
            }
        }
    }

    @Override
    public final void a() {
        switch (mode) {
            case 0: {
                // The marker is enqueued before done is set; setting done first would drop the
                // marker, and the delegate would never see the end of the stream.
                enqueue(new k_2());
                flush();
                this.done = true;
                break;
            }
            default: {
                enqueue(new uh.g_2());
                flush();
                this.done = true;
                break;
            }
        }
    }

    public final void enqueue(Object obj) {
        switch (mode) {
            case 0: {
                if (!this.done) {
                    buffer.add(obj);
                }
                break;
            }
            default: {
                if (!this.done) {
                    buffer.add(obj);
                }
                break;
            }
        }
    }

    public final void flush() {
        switch (mode) {
            case 0: {
                if (this.delegate != null) {
                    // Dispatches on runtime type: end markers become a(), error wrappers become
                    // error(code, message, details), and anything else is passed to success
                    // unchanged.
                    Iterator it = buffer.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof k_2) {
                            this.delegate.a();
                        } else if (next instanceof ErrorEvent) {
                            ErrorEvent errorEvent = (ErrorEvent) next;
                            this.delegate.error(errorEvent.code, errorEvent.message, errorEvent.details);
                        } else {
                            this.delegate.success(next);
                        }
                    }
                    // Cleared only after every item has been delivered. If a delegate call throws,
                    // the buffer keeps all its items, including those already delivered, and the
                    // next flush sends them again.
                    buffer.clear();
                    break;
                }
                break;
            }
            default: {
                if (this.delegate != null) {
                    Iterator it = buffer.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof uh.g_2) {
                            this.delegate.a();
                        } else if (next instanceof uh.h_2) {
                            uh.h_2 error = (uh.h_2) next;
                            this.delegate.error(error.a, error.b, error.c);
                        } else {
                            this.delegate.success(next);
                        }
                    }
                    buffer.clear();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Installs the sink and replays the backlog straight away. Passing null pauses delivery, and
     * items buffer again unless done is set.
     */
    public final void setDelegate(i_2 sink) {
        switch (mode) {
            case 0: {
                this.delegate = sink;
                flush();
                break;
            }
            default: {
                this.delegate = sink;
                flush();
                break;
            }
        }
    }

    @Override
    public final void error(String code, String message, Object details) {
        switch (mode) {
            case 0: {
                // The arguments are wrapped so flush can tell this error apart from a success
                // value.
                enqueue(new ErrorEvent(code, message, details));
                flush();
                break;
            }
            default: {
                enqueue(new uh.h_2(code, message, details));
                flush();
                break;
            }
        }
    }

    @Override
    public final void success(Object event) {
        switch (mode) {
            case 0: {
                // Once done is set, the value is dropped silently, and flush finds nothing new to
                // send.
                enqueue(event);
                flush();
                break;
            }
            default: {
                enqueue(event);
                flush();
                break;
            }
        }
    }
}
