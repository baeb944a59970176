// Stand-in for the androidx data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

/** Passed through to the bindings; this app's bindings use no component. */
public interface DataBindingComponent {
}
