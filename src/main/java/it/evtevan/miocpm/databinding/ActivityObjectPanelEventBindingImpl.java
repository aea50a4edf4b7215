/*
 * Implements the event panel binding. The constructor resolves the view tree into a fourteen-slot
 * array, hands the typed views to the parent, clears binding tags and calls invalidateAll, so the
 * first pass binds everything. setInfo stores the object, sets flag 0x2 and requests a rebind.
 * executeBindings then takes a snapshot of mDirtyFlags and clears it under the lock. When flag 0x2
 * or 0x4 is set, it writes info's name and data.category.txt into eventName and eventCategory and
 * shows the root only when info's type equals "eventi". Core is only stored, and its flag 0x1 is
 * never tested before views are written.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

@SuppressWarnings("unchecked")
public class ActivityObjectPanelEventBindingImpl extends ActivityObjectPanelEventBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 2 belong to the root, eventName and eventCategory, so these entries start at 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eventInfo, 3);
        sViewsWithIds.put(R.id.contentInfo, 4);
        sViewsWithIds.put(R.id.event_location, 5);
        sViewsWithIds.put(R.id.event_artist, 6);
        sViewsWithIds.put(R.id.event_duration, 7);
        sViewsWithIds.put(R.id.event_price, 8);
        sViewsWithIds.put(R.id.event_reservation, 9);
        sViewsWithIds.put(R.id.typology_content, 10);
        sViewsWithIds.put(R.id.event_typology, 11);
        sViewsWithIds.put(R.id.eventCreditsInfo, 12);
        sViewsWithIds.put(R.id.eventMoreInfo, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityObjectPanelEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 14 covers slots 0 through 13, the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tags on the three bound views now that they have been resolved into the
        // array.
        this.eventCategory.setTag(null);
        this.eventName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x4 set, so the first executeBindings passes the 0x6 test even if
        // setInfo is never called. With a null info it writes null name and category text and
        // hides the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending core or info bits are replaced. That is
                // harmless because 0x4 alone passes every 0x6 test below.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x1 from a Core change, even though executeBindings
            // writes no view for that bit alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored. A value of the wrong type throws ClassCastException at the cast.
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
            // Sets the info bit under the same lock that executeBindings holds while taking and
            // resetting the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Override
    public void setCore(@Nullable Core Core) {
        // Only stores the value: no flag is set and no rebind is requested, so a new Core by
        // itself does not refresh any view.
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
        // Only a whole-object notification (BR._all) sets flag 0x1; a notification for a single
        // Core property returns false.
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
        // Copying and zeroing the flags in one locked step means a setInfo that runs during this
        // pass sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoName = null;
        int infoTypeEventiViewVISIBLEViewGONE = 0;
        java.lang.String infoDataCategoryTxt = null;
        java.lang.String infoType = null;
        org.json.JSONObject infoData = null;
        it.evtevan.miocpm.object.View.Info info = mInfo;
        boolean infoTypeEventi = false;
        org.json.JSONObject infoDataCategory = null;

        // 0x6 combines info (0x2) and the initial invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.type
                infoType = info.getType();
                // read info.data
                infoData = info.getData();
                // read info.name
                infoName = info.getName();
            }

            // A null info or a null type leaves infoTypeEventi false, which hides the root.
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
            // For example, data {"category":{"txt":"Teatro"}} makes eventCategory show "Teatro".
            // If "category" is missing or not an object, optJSONObject yields null and the text
            // stays null; if only "txt" is missing, optString yields an empty string.
            if (infoData != null) {
                // read info.data.category
                infoDataCategory = infoData.optJSONObject("category");
            }
                // read info.type.equals("eventi") ? View.VISIBLE : View.GONE
                infoTypeEventiViewVISIBLEViewGONE = (infoTypeEventi) ? (View.VISIBLE) : (View.GONE);
            if (infoDataCategory != null) {
                // read info.data.category.txt
                infoDataCategoryTxt = infoDataCategory.optString("txt");
            }
        }
        // Views are written only in the case that computed the values, so a pass triggered by 0x1
        // alone leaves them unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventCategory, infoDataCategoryTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventName, infoName);
            // "eventi" gives View.VISIBLE. Any other type gives View.GONE, including a different
            // case such as "Eventi", because equals is case-sensitive.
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
