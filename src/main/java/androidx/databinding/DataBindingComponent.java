package androidx.databinding;

/**
 * Made by a data-binding build, which the runtime is compiled against but does not ship. The app
 * has no instance binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
