/*
 * Declares a single operation on an OutlinePath with two float arguments. TransformHelper creates
 * the concrete subclasses.
 */
package app.compat;

import app.shape.OutlinePath;

public abstract class ViewTransformer {
    public abstract void transform(OutlinePath view, float a, float b);
}
