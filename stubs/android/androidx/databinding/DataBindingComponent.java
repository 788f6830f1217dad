// Stand-in for the data-binding compiler's output (not run here): the component interface it generates in
// the app. Every binding adapter of this app is static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
