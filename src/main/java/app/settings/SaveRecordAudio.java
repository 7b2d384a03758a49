package app.settings;

import a3.U4_2;
import e6.d_2;
import g6.i_2;
import i0.b_2;
import n6.p_2;

/**
 * Coroutine body that stores the record audio flag.
 */
public final class SaveRecordAudio extends i_2 implements p_2 {
    public Object scope;
    public final boolean value;

    public SaveRecordAudio(boolean value, d_2 completion) {
        super(2, completion);
        this.value = value;
    }

    @Override
    public final d_2 a(d_2 completion, Object scope) {
        SaveRecordAudio saveRecordAudio = new SaveRecordAudio(this.value, completion);
        saveRecordAudio.scope = scope;
        return saveRecordAudio;
    }

    @Override // n6.p_2
    public final Object f(Object editor, Object completion) {
        // Binds the editor, then runs the body.
        return ((SaveRecordAudio) a((d_2) completion, (b_2) editor)).k(a6.j.a);
    }

    @Override
    public final Object k(Object result) {
        // Runs U4_2.b on the incoming result before writing.
        U4_2.b(result);
        ((b_2) this.scope).e(PrefKeys.recordAudio, this.value);
        return a6.j.a;
    }
}
