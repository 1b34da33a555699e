// Stand-in for android.arch.lifecycle's ViewModel: screen data kept in a ViewModelStore, cleared with its owner.
package android.arch.lifecycle;

public abstract class ViewModel {

    protected void onCleared() {
    }
}
