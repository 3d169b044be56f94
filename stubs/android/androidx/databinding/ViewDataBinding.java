// Stand-in for androidx.databinding (not served here): the binding base class, used only as a type bound.
package androidx.databinding;

public abstract class ViewDataBinding {
}
