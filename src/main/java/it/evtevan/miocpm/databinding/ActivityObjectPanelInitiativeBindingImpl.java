/*
 * Implements the initiative panel binding, whose only bound effect is the visibility of the root
 * RelativeLayout. The constructor resolves a three-slot array, passes line1 and dateToInitiative
 * to the parent and calls invalidateAll. setInfo stores info, sets flag 0x2 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, and when 0x2 or 0x4 is set it shows
 * the root only if info's type equals "eventi". Core is stored without any rebind, and its 0x1
 * flag changes no view.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

@SuppressWarnings("unchecked")
public class ActivityObjectPanelInitiativeBindingImpl extends ActivityObjectPanelInitiativeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, the only view with a binding expression, so the id-only views take
        // slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.dateToInitiative, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityObjectPanelInitiativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 3 covers slot 0 for the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelInitiativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared, because it is the only view this class writes
        // to.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, so the first executeBindings sets the root's visibility even without
        // setInfo. With a null info that visibility is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x4 alone is enough because the single view update
                // tests 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including a Core-only 0x1 that would update nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than info and core; a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.object.View.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable it.evtevan.miocpm.object.View.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Sets the info bit under the lock that executeBindings uses to take and reset the
            // flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable Core Core) {
        // Only assigns the field, without setting a flag or requesting a rebind, so the root's
        // visibility does not change.
        this.mCore = Core;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCore((Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCore(Core Core, int fieldId) {
        // Only a whole-object notification sets flag 0x1; any single-property notification is
        // reported as not handled.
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
        // Taking the snapshot and zeroing in one locked step keeps a concurrent setInfo bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoType = null;
        int infoTypeEventiViewVISIBLEViewGONE = 0;
        boolean infoTypeEventi = false;
        it.evtevan.miocpm.object.View.Info info = mInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.type
                infoType = info.getType();
            }

            // Null info or null type keeps infoTypeEventi false.
            if (infoType != null) {
                // read info.type.equals("eventi")
                infoTypeEventi = infoType.equals("eventi");
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(infoTypeEventi) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read info.type.equals("eventi") ? View.VISIBLE : View.GONE
                infoTypeEventiViewVISIBLEViewGONE = (infoTypeEventi) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, type "eventi" gives View.VISIBLE, while "news", null or "EVENTI" gives
            // View.GONE, because equals is case-sensitive.
            this.mboundView0.setVisibility(infoTypeEventiViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): info
        flag 2 (0x4L): null
        flag 3 (0x8L): info.type.equals("eventi") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): info.type.equals("eventi") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
