/*
 * Contract for objects that provide default ViewModel creation extras and a default ViewModel
 * factory.
 */
package unnamed;

/* loaded from: classes.dex */
public interface ViewModelOwner {
    ViewModelCreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}
