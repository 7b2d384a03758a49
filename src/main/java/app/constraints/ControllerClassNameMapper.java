/*
 * Maps a constraint controller to the simple name of its runtime class, as a one-argument
 * callback; INSTANCE is a shared ready-made mapper.
 */
package app.constraints;

import app.util.collections.Intrinsics;
import app.util.collections.LambdaBase;

import controllers.ConstraintController;

import functions.EventCallback;

public final class ControllerClassNameMapper extends LambdaBase implements EventCallback {
    public static final ControllerClassNameMapper INSTANCE = new ControllerClassNameMapper(1);

    public ControllerClassNameMapper(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintController constraintController = (ConstraintController) obj;
        Intrinsics.checkNotNullParameter(constraintController, "it");
        // Returns the class name without its package, e.g. "NetworkRequestConstraintController"
        // for that controller.
        return constraintController.getClass().getSimpleName();
    }
}
