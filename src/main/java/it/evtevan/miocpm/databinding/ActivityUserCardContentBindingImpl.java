/*
 * Binds a Core object to the user-card layout so that one TextView shows the eanFormat string read
 * from the card JSON reached through core.getU().getCard(). setCore, or a whole-object change
 * notice from Core, sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2; each path
 * schedules a rebind. executeBindings then takes and clears those bits under the lock and writes
 * the text. The constructor ends with invalidateAll, so the first pass always runs.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityUserCardContentBindingImpl extends ActivityUserCardContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 2 to 5 of the bindings array; slot 0 holds the root and slot 1
     * holds the text view, both found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.progressBar4, 3);
        sViewsWithIds.put(R.id.layotWhite, 4);
        sViewsWithIds.put(R.id.qrCode, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityUserCardContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot index, 5; mapBindings fills the array that
        // the private constructor casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityUserCardContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; Core takes field 0 in setCore.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (daltatro.inc.library.SquareImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value, so right after construction only
                // bit 0x2 is set. Since 0x2 & 0x3 is non-zero, the first pass writes the text even
                // while core is null.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        // Registering Core as local field 0 routes its change notices to onFieldChange with id 0.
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
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        // Only a whole-object notice dirties the text; a notice for a single field returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        java.lang.String coreUCardEanFormat = null;
        daltatro.inc.library.UserFunctions coreU = null;
        org.json.JSONObject coreUCard = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null at any step leaves the later steps null, so a missing core, user object
                // or card sets the text to null; optString gives an empty string when the card
                // lacks the key.
                if (core != null) {
                    // read core.u
                    coreU = core.getU();
                }


                if (coreU != null) {
                    // read core.u.card
                    coreUCard = coreU.getCard();
                }


                if (coreUCard != null) {
                    // read core.u.card.eanFormat
                    coreUCardEanFormat = coreUCard.optString("eanFormat");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, coreUCardEanFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): null
    flag mapping end*/
}
