/*
 * Lets a single ContextElement act as a whole context that holds only itself under its own key.
 * Lookup and removal compare the element's key with NullChecks.areEqual, and the key argument must
 * be non-null.
 */
package app.compat;

import app.context.ContextCombiner;
import app.context.ContextElement;
import app.context.ElementContext;
import app.context.ElementKey;
import app.context.EmptyElementContext;
import app.util.collections.NullChecks;

public abstract class ContextElements {
    public static ContextElement getElement(ContextElement element, ElementKey key) {
        NullChecks.checkParameterNotNull(key, "key");
        // A mismatch gives null rather than throwing, so callers must handle an absent element.
        if (NullChecks.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    public static ElementContext minusElement(ContextElement element, ElementKey key) {
        NullChecks.checkParameterNotNull(key, "key");
        // Removing the element's own key leaves the shared empty context; any other key leaves the
        // element unchanged.
        if (NullChecks.areEqual(element.getKey(), key)) {
            return EmptyElementContext.INSTANCE;
        }
        return element;
    }

    public static ElementContext plusElement(ContextElement element, ElementContext context) {
        NullChecks.checkParameterNotNull(context, "context");
        // The empty context is recognised by identity. Otherwise the context is folded starting
        // from this element, using a ContextCombiner built with 1.
        if (context == EmptyElementContext.INSTANCE) {
            return element;
        }
        return (ElementContext) context.fold(element, new ContextCombiner(1));
    }
}
