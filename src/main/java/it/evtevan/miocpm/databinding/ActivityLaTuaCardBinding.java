/*
 * Exposes the toolbar of the activity_la_tua_card layout and its single bindable value, Core,
 * through a final field, a getter and an abstract setter supplied by a subclass. The static
 * inflate and bind overloads without a component argument pass the default component to deprecated
 * twins, which call the library with this layout id.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.R;

public abstract class ActivityLaTuaCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Set through the subclass's setCore and null until then.
     */
    @Bindable
    protected daltatro.inc.databinding.Core mCore;

    protected ActivityLaTuaCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar) {
        // _localFieldCount sizes the parent's table of observed values. The concrete subclass
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
    public abstract void setCore(@Nullable daltatro.inc.databinding.Core Core);
    @Nullable
    public daltatro.inc.databinding.Core getCore() {
        return mCore;
    }

    @NonNull
    public static ActivityLaTuaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. Otherwise root only informs
        // the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLaTuaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLaTuaCardBinding>inflateInternal(inflater, R.layout.activity_la_tua_card, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLaTuaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLaTuaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the tree comes back detached.
        return ViewDataBinding.<ActivityLaTuaCardBinding>inflateInternal(inflater, R.layout.activity_la_tua_card, null, false, component);
    }
    public static ActivityLaTuaCardBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLaTuaCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_la_tua_card.
        return (ActivityLaTuaCardBinding)bind(component, view, R.layout.activity_la_tua_card);
    }
}
