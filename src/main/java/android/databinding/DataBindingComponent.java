package android.databinding;

/**
 * The component passed to every binding. It is empty: every binding adapter the layouts use is
 * static, so no instance adapter is needed.
 */
public interface DataBindingComponent {
}
