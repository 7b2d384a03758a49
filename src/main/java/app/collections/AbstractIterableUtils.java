/*
 * Empty abstract layer that adds nothing beyond IterableFunctions itself.
 */
package app.collections;

import shared.IterableFunctions;

public abstract class AbstractIterableUtils extends IterableFunctions {
}
