/*
 * Zero-argument function whose tag picks what it fetches from the owner fragment's host activity.
 * Tag 0 returns the ViewModelStore, 1 the default creation extras and 2 the default factory; any
 * other tag returns the owner itself.
 */
package app.gallery;

import app.util.collections.LambdaBase;
import kotlin.jvm.functions.Function0;

public final class ProviderGetter extends LambdaBase implements Function0 {

   // Tag to identify which lambda this is.
   public final int tag;

   // The fragment whose host activity supplies the values.
   public final ImageDetailFragment owner;

   public ProviderGetter(ImageDetailFragment owner, int tag) {
      super(0);
      this.tag = tag;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.tag) {
         case 0:
            // The host activity is looked up on every call rather than cached.
            return this.owner.requireHostActivity().getViewModelStore();
         case 1:
            return this.owner.requireHostActivity().getDefaultViewModelCreationExtras();
         case 2:
            return this.owner.requireHostActivity().getDefaultViewModelProviderFactory();
         default:
            return this.owner;
      }
   }
}
