// Stand-in for androidx.appcompat.view.ActionMode (AndroidX AppCompat): declaration only, what ActionClickListener needs to compile.
package androidx.appcompat.view;

public abstract class ActionMode {
    public abstract void finish();
}
