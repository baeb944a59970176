// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves; its Observable comes from the served androidx.databinding:databinding-common.
package androidx.databinding;

/** Passed through to the bindings; this app's bindings use no component. */
public interface DataBindingComponent {
}
