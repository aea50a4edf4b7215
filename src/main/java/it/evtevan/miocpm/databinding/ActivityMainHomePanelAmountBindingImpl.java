/*
 * Binds the amount panel to a Core. It shows the point total as text and picks one of two areas by
 * the login type. Core is observed in local field 0, and a points change sets only bit 0x4, so
 * just the amount text is rebound. setInfo only stores its value, and nothing that executeBindings
 * reads depends on it. Bits 0x1 (new Core), 0x4 (points) and 0x8 (full invalidation) are the
 * inputs the binding pass tests.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityMainHomePanelAmountBindingImpl extends ActivityMainHomePanelAmountBinding {

    /**
     * Nothing is included in this layout, so no slots are reserved for child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three id-only views fill slots 4 to 6, after the tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amounts, 4);
        sViewsWithIds.put(R.id.amountText, 5);
        sViewsWithIds.put(R.id.amountTextRegister, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // dirty flag bits still to be bound; all set initially
    private long mDirtyFlags = -1L;

    /**
     * The layout maps to 7 slots. mapBindings fills them from the view tree under root.
     */
    public ActivityMainHomePanelAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomePanelAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, used for Core.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.amount.setTag(null);
        this.homeRegister.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 alone is enough, because both masks tested in executeBindings (0xd and 0x9) include
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.fragment.Home.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit and does not request a rebind, so the views stay
     * as they are.
     */
    @Override
    public void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info) {
        this.mInfo = Info;
    }
    /**
     * Moves the observer in slot 0 to the new Core and marks it dirty with 0x1.
     */
    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        updateRegistration(0, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    /**
     * A change to all properties counts as a new Core (0x1). A points change sets 0x4, which
     * rebinds only the amount text. Other properties return false.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.points) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during this pass are kept
     * for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        java.lang.String coreUGetPointsInt = null;
        int coreUGetLoginObjectEqualsClientiViewVISIBLEViewGONE = 0;
        int coreUGetLoginObjectEqualsClientiNotViewVISIBLEViewGONE = 0;
        boolean coreUGetLoginObjectEqualsClienti = false;
        boolean coreUGetLoginObjectEqualsClientiNot = false;
        daltatro.inc.library.UserFunctions coreU = null;
        java.lang.String coreUGetLoginObject = null;

        // The point text is needed for a full invalidation, a new Core or a points change. A null
        // Core shows "0". For example, 120 points gives "120".
        if ((dirtyFlags & 0xdL) != 0) {

                        // read Integer.toString(core.points)
                        coreUGetPointsInt = java.lang.Integer.toString((core != null) ? core.getPoints() : 0);
                    // The login type is re-read only for a new Core or a full invalidation, not
                    // for a points change.
                    if ((dirtyFlags & 0x9L) != 0) {
                        if (core != null) {
                            // read core.u
                            coreU = core.getU();
                        }

                            if (coreU != null) {
                                // read core.u.getLoginObject()
                                coreUGetLoginObject = coreU.getLoginObject();
                            }

                            // A null Core, user or login object leaves the check false, and the
                            // panel is then treated as not for a client.
                            if (coreUGetLoginObject != null) {
                                // read core.u.getLoginObject().equals("clienti")
                                coreUGetLoginObjectEqualsClienti = coreUGetLoginObject.equals("clienti");
                            }
                        // Bits 0x40 to 0x80 record which branch was taken and are not tested later
                        // in this method.
                        if((dirtyFlags & 0x9L) != 0) {
                            if(coreUGetLoginObjectEqualsClienti) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                            // read !core.u.getLoginObject().equals("clienti")
                            coreUGetLoginObjectEqualsClientiNot = !coreUGetLoginObjectEqualsClienti;

                            // read core.u.getLoginObject().equals("clienti") ? View.VISIBLE : View.GONE
                            coreUGetLoginObjectEqualsClientiViewVISIBLEViewGONE = coreUGetLoginObjectEqualsClienti ? android.view.View.VISIBLE : android.view.View.GONE;
                        if((dirtyFlags & 0x9L) != 0) {
                            if(coreUGetLoginObjectEqualsClientiNot) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                            // read !core.u.getLoginObject().equals("clienti") ? View.VISIBLE : View.GONE
                            coreUGetLoginObjectEqualsClientiNotViewVISIBLEViewGONE = coreUGetLoginObjectEqualsClientiNot ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
        }
        // Example: a points change gives dirty 0x4. Only this block matches, so the visibility of
        // both areas is kept.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, coreUGetPointsInt);
        }
        // The two areas are exclusive. With login "clienti", mboundView1 is VISIBLE and
        // homeRegister is GONE. Any other or null login gives the reverse.
        if ((dirtyFlags & 0x9L) != 0) {
            this.homeRegister.setVisibility(coreUGetLoginObjectEqualsClientiNotViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(coreUGetLoginObjectEqualsClientiViewVISIBLEViewGONE);
        }
    }
}
