// Part of the Fetch replacement: Request, a URL and the file to save it to, with its priority and
// enqueue action.
package com.tonyodev.fetch2;

public class Request {
    public final String url;
    public final String file;
    public Priority priority = Priority.NORMAL;
    public EnqueueAction enqueueAction = EnqueueAction.UPDATE_ACCORDINGLY;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public void setEnqueueAction(EnqueueAction enqueueAction) {
        this.enqueueAction = enqueueAction;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
