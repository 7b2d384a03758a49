/*
 * Abstract FunctionType base exposing one static IndexedFactory, built with 4.
 */
package app.tasks;

import functions.FunctionType;

import shared.IndexedFactory;

public abstract class DefaultsHolder implements FunctionType {

    public static final IndexedFactory DEFAULTS = new IndexedFactory(4);
}
