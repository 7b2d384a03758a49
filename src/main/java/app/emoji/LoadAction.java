/*
 * A single operation that takes the LoadCallback a load reports to.
 */
package app.emoji;

import app.compat.LoadCallback;

public interface LoadAction {
    void load(LoadCallback callback);
}
