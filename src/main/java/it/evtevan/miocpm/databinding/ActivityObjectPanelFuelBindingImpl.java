package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the fuel prices panel of the detail screen. The panel is shown only for a store whose
 * info "in" is "fuel", the case in which the activity fills the price list.
 */
@SuppressWarnings("unchecked")
public class ActivityObjectPanelFuelBindingImpl extends ActivityObjectPanelFuelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are found by id. Slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.price_fuels, 1);
        sViewsWithIds.put(R.id.titleContacts, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityObjectPanelFuelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelFuelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is inside mask 0x6, so the first pass always sets the root's
                // visibility.
                mDirtyFlags = 0x4L;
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
        // 16 and 7 are the BR ids for info and core. Any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable Core Core) {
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
        // Flag 0x1 lies outside mask 0x6, so a Core change touches no view.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoType = null;
        org.json.JSONObject infoI = null;
        java.lang.String infoIIn = null;
        boolean infoTypeAttivita = false;
        boolean infoIInFuel = false;
        int infoTypeAttivitaInfoIInFuelViewVISIBLEViewGONE = 0;
        it.evtevan.miocpm.object.View.Info info = mInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.type
                infoType = info.getType();
            }

            // A null info or type leaves the test false, which hides the root.
            if (infoType != null) {
                // read info.type.equals("attivita")
                infoTypeAttivita = infoType.equals("attivita");
            }
            // info.i is read only for a store, so other types never touch it.
            if (infoTypeAttivita) {
                // read info.i
                infoI = info.getI();
                if (infoI != null) {
                    // read info.i.in
                    infoIIn = infoI.optString("in");
                }
                // read info.i.in.equals("fuel")
                infoIInFuel = "fuel".equals(infoIIn);
            }
            // Flags 0x8 and 0x10 are set only on the local copy, and nothing reads them
            // afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(infoTypeAttivita && infoIInFuel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read info.type.equals("attivita") && info.i.in.equals("fuel") ? View.VISIBLE : View.GONE
                infoTypeAttivitaInfoIInFuelViewVISIBLEViewGONE = (infoTypeAttivita && infoIInFuel) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setVisibility(infoTypeAttivitaInfoIInFuelViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): info
        flag 2 (0x4L): null
        flag 3 (0x8L): info.type.equals("attivita") && info.i.in.equals("fuel") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): info.type.equals("attivita") && info.i.in.equals("fuel") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
