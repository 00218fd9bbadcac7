package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding library refers to by this name. The
 * app's bindings use no binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
