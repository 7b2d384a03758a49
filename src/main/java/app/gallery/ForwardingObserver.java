/*
 * Adapts a callback object into a LiveData Observer whose calls and identity come from the wrapped
 * delegate. The kind picks the delegate's concrete type: 0 and 2 cast to DialogAction, 1 to
 * GalleryEventHandler and any other value to GalleryUpdateHandler. onChanged, equals, hashCode and
 * getFunctionDelegate all branch on it the same way.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import functions.EventCallback;
import dialog.DialogAction;
import core.Function;
import internal.FunctionAdapter;

public final class ForwardingObserver implements Observer, FunctionAdapter {

    /**
     * Fixed at construction; a kind that does not match the delegate's real type makes every
     * method throw ClassCastException.
     */
    public final int kind;
    public final EventCallback delegate;

    public ForwardingObserver(EventCallback delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return (DialogAction) this.delegate;
            case 1:
                return (GalleryEventHandler) this.delegate;
            case 2:
                return (DialogAction) this.delegate;
            default:
                return (GalleryUpdateHandler) this.delegate;
        }
    }

    /**
     * Passes each emitted value unchanged to the delegate's handleEvent.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ((DialogAction) this.delegate).handleEvent(obj);
                break;
            case 1:
                ((GalleryEventHandler) this.delegate).handleEvent(obj);
                break;
            case 2:
                ((DialogAction) this.delegate).handleEvent(obj);
                break;
            default:
                ((GalleryUpdateHandler) this.delegate).handleEvent(obj);
                break;
        }
    }

    /**
     * Equal when the other object is also an Observer and FunctionAdapter and its delegate equals
     * this one's. Separate wrappers around one delegate therefore count as the same observer,
     * which is how LiveData matches them, for example when one is removed.
     */
    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return obj instanceof Observer && obj instanceof FunctionAdapter
                        ? ((DialogAction) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 1:
                return obj instanceof Observer && obj instanceof FunctionAdapter
                        ? ((GalleryEventHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            case 2:
                return obj instanceof Observer && obj instanceof FunctionAdapter
                        ? ((DialogAction) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof Observer && obj instanceof FunctionAdapter
                        ? ((GalleryUpdateHandler) this.delegate).equals(((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    /**
     * Hashes the delegate alone, so the hash agrees with equals.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return ((DialogAction) this.delegate).hashCode();
            case 1:
                return ((GalleryEventHandler) this.delegate).hashCode();
            case 2:
                return ((DialogAction) this.delegate).hashCode();
            default:
                return ((GalleryUpdateHandler) this.delegate).hashCode();
        }
    }
}
