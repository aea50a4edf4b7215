/*
 * Stand-in for the Android data binding runtime: the component type the generated classes pass
 * around. No binding adapter is called through it here.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
