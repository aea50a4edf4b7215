/*
 * Binds the client home panel. It fills a card count and a coupon count from the "home"."nums"
 * object of the core's site JSON, and shows the coupons layout only when the coupon count is above
 * zero. It shows row1 only when the user's login object equals "clienti", and passes info and core
 * on to the included user-panel binding. Setters and core property callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes only the view groups whose bits are set: 0x1 core replaced, 0x2 info
 * replaced, 0x4 core's site changed, 0x8 full invalidation.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class ActivityMainHomePanelClientBindingImpl extends ActivityMainHomePanelClientBinding  {

    /**
     * Describes the one include: the root view (index 0) includes the user panel layout, whose
     * binding lands in slot 5 of the nine-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up only by id, mapped to slots 6 to 8 of the bindings array; no expression
     * writes to them here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_main_home_panel_user"},
            new int[] {5},
            new int[] {it.evtevan.miocpm.R.layout.activity_main_home_panel_user});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.buttonYourCard, 6);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.buttonReceipts, 7);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.buttonCoupon, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout root;
    @NonNull
    private final it.evtevan.miocpm.databinding.ActivityMainHomePanelUserBinding userBinding;
    @NonNull
    private final android.widget.TextView cardsCount;
    @NonNull
    private final android.widget.LinearLayout couponsLayout;
    @NonNull
    private final android.widget.TextView couponsCount;

    /**
     * mapBindings walks the inflated tree once and fills nine slots: 0 the root, 1 to 4 the bound
     * views, 5 the included binding, 6 to 8 the id-only views.
     */
    public ActivityMainHomePanelClientBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomePanelClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, used for core at index 0. Slots 8, 7,
        // 6 and 1 go to the parent constructor in that order, so each cast must match the view
        // type in the layout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (daltatro.inc.library.WideLayout) bindings[7]
            , (daltatro.inc.library.WideLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.root.setTag(null);
        this.userBinding = (it.evtevan.miocpm.databinding.ActivityMainHomePanelUserBinding) bindings[5];
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.userBinding);
        this.cardsCount = (android.widget.TextView) bindings[2];
        this.cardsCount.setTag(null);
        this.couponsLayout = (android.widget.LinearLayout) bindings[3];
        this.couponsLayout.setTag(null);
        this.couponsCount = (android.widget.TextView) bindings[4];
        this.couponsCount.setTag(null);
        this.row1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all views even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xd, 0x9, 0xa), so a full
                // invalidation recomputes every group.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        userBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts here too, since executeBindings runs it.
        if (userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id returns false and the value is dropped.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.fragment.Home.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info) {
        // Info is only forwarded to the user binding, so bit 0x2 gates just that one step.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    public void setCore(@Nullable Core Core) {
        // Moves the property listener from the previous core to this one at local field 0; a null
        // core just removes the listener.
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        userBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((Core) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported for all properties sets the same bit as replacing core. A site change sets
     * only 0x4, which reruns the counts but not the login check. Other property ids return false.
     */
    private boolean onChangeCore(Core Core, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.site: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String couponsCountInt = null;
        java.lang.String cardsCountInt = null;
        it.evtevan.miocpm.fragment.Home.Info info = mInfo;
        daltatro.inc.databinding.Core core = mCore;
        int couponsLayoutVisibility = 0;
        boolean couponsPositive = false;
        boolean coreGetLoginObjectClienti = false;
        int row1Visibility = 0;

        // Runs when core was replaced, its site changed, or everything was invalidated. Each step
        // of the JSON walk is null-guarded, so any missing level leaves both counts at 0.
        if ((dirtyFlags & 0xdL) != 0) {


                // read core.site
                org.json.JSONObject coreSite = null;
                // read core.site.optJSONObject("home")
                org.json.JSONObject coreSiteOptJSONObjectHomeCoreSite = null;
                // read core.site.optJSONObject("home").optJSONObject("nums")
                org.json.JSONObject coreSiteOptJSONObjectHomeOptJSONObjectNumsCoreSite = null;
                // read core.site.optJSONObject("home").optJSONObject("nums").optInt("cards")
                int coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCardsCoreSite = 0;
                // read core.site.optJSONObject("home").optJSONObject("nums").optInt("coupons")
                int coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCouponsCoreSite = 0;


                if (core != null) {
                    // read core.site
                    coreSite = core.getSite();
                }
                if (coreSite != null) {
                    // read core.site.optJSONObject("home")
                    coreSiteOptJSONObjectHomeCoreSite = coreSite.optJSONObject("home");
                }
                if (coreSiteOptJSONObjectHomeCoreSite != null) {
                    // read core.site.optJSONObject("home").optJSONObject("nums")
                    coreSiteOptJSONObjectHomeOptJSONObjectNumsCoreSite = coreSiteOptJSONObjectHomeCoreSite.optJSONObject("nums");
                }
                // optInt gives 0 for a missing or non-numeric key. Example: nums
                // {"cards":3,"coupons":0} yields texts "3" and "0" with the coupons layout GONE,
                // while coupons 2 would make it VISIBLE.
                if (coreSiteOptJSONObjectHomeOptJSONObjectNumsCoreSite != null) {
                    // read core.site.optJSONObject("home").optJSONObject("nums").optInt("cards")
                    coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCardsCoreSite = coreSiteOptJSONObjectHomeOptJSONObjectNumsCoreSite.optInt("cards");
                    // read core.site.optJSONObject("home").optJSONObject("nums").optInt("coupons")
                    coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCouponsCoreSite = coreSiteOptJSONObjectHomeOptJSONObjectNumsCoreSite.optInt("coupons");
                }


                // read Integer.toString(core.site.optJSONObject("home").optJSONObject("nums").optInt("cards"))
                cardsCountInt = java.lang.Integer.toString(coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCardsCoreSite);
                // read (core.site.optJSONObject("home").optJSONObject("nums").optInt("coupons")) > (0)
                couponsPositive = (coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCouponsCoreSite) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(couponsPositive) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read Integer.toString(core.site.optJSONObject("home").optJSONObject("nums").optInt("coupons"))
                couponsCountInt = java.lang.Integer.toString(coreSiteOptJSONObjectHomeOptJSONObjectNumsOptIntCouponsCoreSite);
                // read (core.site.optJSONObject("home").optJSONObject("nums").optInt("coupons")) > (0) ? View.VISIBLE : View.GONE
                couponsLayoutVisibility = ((couponsPositive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The login check depends on core itself and not on its site, so a lone site change (0x4)
        // skips this block.
        if ((dirtyFlags & 0x9L) != 0) {


                // read core.u
                daltatro.inc.library.UserFunctions coreU = null;
                // read core.u.getLoginObject()
                java.lang.String coreUGetLoginObject = null;
                // read core.u.getLoginObject().equals("clienti")
                coreGetLoginObjectClienti = false;


                if (core != null) {
                    // read core.u
                    coreU = core.getU();
                }
                if (coreU != null) {
                    // read core.u.getLoginObject()
                    coreUGetLoginObject = coreU.getLoginObject();
                }


                // A null core, null u or null login object all leave the flag false, so row1 ends
                // up GONE.
                if (coreUGetLoginObject != null) {
                    // read core.u.getLoginObject().equals("clienti")
                    coreGetLoginObjectClienti = coreUGetLoginObject.equals("clienti");
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(coreGetLoginObjectClienti) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read core.u.getLoginObject().equals("clienti") ? View.VISIBLE : View.GONE
                row1Visibility = ((coreGetLoginObjectClienti) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The texts and the coupon visibility are written only when their inputs may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardsCount, cardsCountInt);
            this.couponsLayout.setVisibility(couponsLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponsCount, couponsCountInt);
        }
        // 0xa covers info being replaced or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.userBinding.setInfo(info);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.userBinding.setCore(core);
            // row1 is a field of the parent class, taken from slot 1 in the constructor.
            this.row1.setVisibility(row1Visibility);
        }
        // Runs the included binding's pending work now, in the same pass, so both panels update
        // together.
        executeBindingsOn(userBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
