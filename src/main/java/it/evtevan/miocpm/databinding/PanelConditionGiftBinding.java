/*
 * Holds the four views and the two bindable variables, Info and Core, of the panel_condition_gift
 * layout, plus static factories that inflate the layout or bind an existing view to it. The
 * concrete subclass supplies both setters and the code that applies the variables to the views.
 * Overloads without a component pass DataBindingUtil's default component on to the
 * explicit-component overloads, which call ViewDataBinding with the panel_condition_gift layout
 * id.
 */
package it.evtevan.miocpm.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.object.View;

public abstract class PanelConditionGiftBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView conditionsTxt;
    @NonNull
    public final RelativeLayout linet2;
    @NonNull
    public final TextView mPrice;
    @NonNull
    public final RecyclerView mPricesGift;
    // variables
    @Bindable
    protected View.Info mInfo;
    @Bindable
    protected Core mCore;

    /**
     * The imported it.evtevan.miocpm.object.View takes the bare name View here, so the Android
     * view type is written fully qualified.
     */
    protected PanelConditionGiftBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , TextView conditionsTxt
        , RelativeLayout linet2
        , TextView mPrice
        , RecyclerView mPricesGift
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionsTxt = conditionsTxt;
        this.linet2 = linet2;
        this.mPrice = mPrice;
        this.mPricesGift = mPricesGift;
    }

    /**
     * Info is the nested type of the imported View class; the implementation stores it and
     * requests a rebind.
     */
    public abstract void setInfo(@Nullable View.Info Info);

    @Nullable
    public View.Info getInfo() {
        return mInfo;
    }

    /**
     * The implementation only stores this value.
     */
    public abstract void setCore(@Nullable Core Core);

    @Nullable
    public Core getCore() {
        return mCore;
    }

    public static PanelConditionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PanelConditionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the inflated layout to root, which must then be non-null.
        return (PanelConditionGiftBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.panel_condition_gift, root, attachToRoot, bindingComponent);
    }
    public static PanelConditionGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PanelConditionGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so nothing is attached and no parent layout params apply.
        return (PanelConditionGiftBinding)ViewDataBinding.inflateInternal(inflater, it.evtevan.miocpm.R.layout.panel_condition_gift, null, false, bindingComponent);
    }
    public static PanelConditionGiftBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PanelConditionGiftBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the binding ViewDataBinding returns for this view and the panel_condition_gift
        // layout id.
        return (PanelConditionGiftBinding)bind(bindingComponent, view, it.evtevan.miocpm.R.layout.panel_condition_gift);
    }
}
