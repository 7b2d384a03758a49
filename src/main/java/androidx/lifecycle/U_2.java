package androidx.lifecycle;

/** viewModelScope (androidx.lifecycle.ViewModelKt), under the name the decompiled code imports. */
public final class U_2 {
    public static kotlinx.coroutines.CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** lifecycleScope (androidx.lifecycle.LifecycleOwnerKt). */
    public static kotlinx.coroutines.CoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
