/*
 * Stand-in for androidx.databinding (not served by the registry): the component that bindings hand
 * to binding adapters; the tree declares none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
