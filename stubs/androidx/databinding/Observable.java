// Stand-in for the androidx data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Something bindings can watch: a change calls each added callback. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
