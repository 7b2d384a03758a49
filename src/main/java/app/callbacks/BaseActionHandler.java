/*
 * Abstract class that adds no members of its own; subclasses get everything from i.g_2.
 */
package app.callbacks;

public abstract class BaseActionHandler extends i.g_2 {
}
