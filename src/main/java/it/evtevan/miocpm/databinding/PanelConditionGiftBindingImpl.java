/*
 * Shows or hides the root RelativeLayout of panel_condition_gift depending on whether the bound
 * Info's type equals "gift"; the other four views are only looked up by id. setInfo sets bit 0x2
 * and invalidateAll sets 0x4, and each requests a rebind. executeBindings snapshots and clears the
 * bits and applies the visibility when either is set. Core is stored but no binding reads it.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class PanelConditionGiftBindingImpl extends PanelConditionGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no expressions, so they fill slots 1 to 4 by id; slot 0 is
        // the root.
        sViewsWithIds.put(it.evtevan.miocpm.R.id.conditionsTxt, 1);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.linet2, 2);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.mPricesGift, 3);
        sViewsWithIds.put(it.evtevan.miocpm.R.id.mPrice, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // state
    private long mDirtyFlags = -1L;

    public PanelConditionGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PanelConditionGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // The root is kept privately because its visibility is the one bound value.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids other than info and core return false, telling the caller the variable is not part
        // of this layout.
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.object.View.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((Core) variable);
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
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind, and executeBindings reads nothing from mCore.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies outside the 0x6 mask tested in executeBindings, so this bit updates
                    // no view.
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
        int booleanVisibleGone = 0;
        it.evtevan.miocpm.object.View.Info info = mInfo;
        boolean infoTypeGiftJavaLangObjectNull = false;

        // 0x6 is a new Info or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                if (info != null) {
                    // read info.type
                    infoType = info.getType();
                }


                // A null Info or null type leaves the flag false. The comparison is exact and
                // case-sensitive: "gift" gives VISIBLE, while "Gift" or "other" gives GONE.
                if (infoType != null) {
                    // read info.type.equals("gift")
                    infoTypeGiftJavaLangObjectNull = infoType.equals("gift");
                }
            // 0x10 and 0x8 record the branch in the local copy only and are not read afterwards.
            if((dirtyFlags & 0x6L) != 0) {
                if(infoTypeGiftJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read info.type.equals("gift") ? View.VISIBLE : View.GONE
                booleanVisibleGone = (infoTypeGiftJavaLangObjectNull) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(booleanVisibleGone);
        }
    }
}
