// Stand-in for the data-binding runtime's DataBindingComponent: the app's binding adapters holder (this app declares none).
package android.databinding;

public interface DataBindingComponent {
}
