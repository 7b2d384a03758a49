/*
 * Adapts a no-argument action into a one-argument callback that ignores its Boolean argument and
 * always returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogButtonAction implements Function1 {
    public final Function0 action;
    public final int kind;

    public DialogButtonAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        switch (this.kind) {
            // Kind 0 calls action without a null check, so it needs a non-null action; every other
            // kind skips a null action.
            case 0:
                this.action.invoke();
                break;
            default:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
