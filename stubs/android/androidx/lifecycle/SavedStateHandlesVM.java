// Stand-in for androidx.lifecycle.SavedStateHandlesVM (the view model that holds saved-state handles).
package androidx.lifecycle;

public class SavedStateHandlesVM extends ViewModel {
}
