package android.databinding;

/**
 * The component interface the data-binding build generates for the app; no layout of this app
 * uses binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
