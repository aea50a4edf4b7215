package it.evtevan.miocpm.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

/**
 * Binds the description panel of the detail screen, shown for every type: the category line
 * from info.data, and for a product the department and the price from info.i, as the product
 * list shows them. The activity fills the description text itself.
 */
@SuppressWarnings("unchecked")
public class ActivityObjectPanelInfoBindingImpl extends ActivityObjectPanelInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 5 are found by tag; the description, its title and the product note are
        // found by id in slots 6 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.description_title, 7);
        sViewsWithIds.put(R.id.productNote, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityObjectPanelInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor: description, descriptionCategory,
        // descriptionRepart, descriptionTitle, panelInfoProduct, price, priceLayout, productNote.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.descriptionCategory.setTag(null);
        this.descriptionRepart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.panelInfoProduct.setTag(null);
        this.price.setTag(null);
        this.priceLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is inside mask 0x6, so the first pass sets every view.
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
        org.json.JSONObject infoData = null;
        org.json.JSONObject infoDataCategory = null;
        java.lang.String infoDataCategoryTxt = null;
        org.json.JSONObject infoI = null;
        org.json.JSONObject infoIRepart = null;
        java.lang.String infoIRepartName = null;
        java.lang.String infoIPru = null;
        boolean infoIHidePrice = false;
        boolean infoTypeFidelityProducts = false;
        int descriptionCategoryVisibility = 0;
        int infoTypeFidelityProductsViewVISIBLEViewGONE = 0;
        int infoIHidePriceViewGONEViewVISIBLE = 0;
        it.evtevan.miocpm.object.View.Info info = mInfo;

        if ((dirtyFlags & 0x6L) != 0) {
            if (info != null) {
                // read info.type
                infoType = info.getType();
                // read info.data
                infoData = info.getData();
            }

            // optJSONObject returns null when "category" is missing, and the line is then hidden.
            if (infoData != null) {
                // read info.data.category
                infoDataCategory = infoData.optJSONObject("category");
            }
            if (infoDataCategory != null) {
                // read info.data.category.txt
                infoDataCategoryTxt = infoDataCategory.optString("txt");
            }
            if (infoType != null) {
                // read info.type.equals("_fidelity_products")
                infoTypeFidelityProducts = infoType.equals("_fidelity_products");
            }
            // info.i is read only for a product, so other types never touch it.
            if (infoTypeFidelityProducts) {
                // read info.i
                infoI = info.getI();
            }
            if (infoI != null) {
                // read info.i.repart
                infoIRepart = infoI.optJSONObject("repart");
                // read info.i.hidePrice
                infoIHidePrice = infoI.optBoolean("hidePrice");
                // read String.format("€ %.2f", info.i.pru)
                infoIPru = java.lang.String.format("€ %.2f", infoI.optDouble("pru"));
            }
            if (infoIRepart != null) {
                // read info.i.repart.name
                infoIRepartName = infoIRepart.optString("name");
            }
                // read TextUtils.isEmpty(info.data.category.txt) ? View.GONE : View.VISIBLE
                descriptionCategoryVisibility = (TextUtils.isEmpty(infoDataCategoryTxt)) ? (View.GONE) : (View.VISIBLE);
                // read info.type.equals("_fidelity_products") ? View.VISIBLE : View.GONE
                infoTypeFidelityProductsViewVISIBLEViewGONE = (infoTypeFidelityProducts) ? (View.VISIBLE) : (View.GONE);
                // read info.i.hidePrice ? View.GONE : View.VISIBLE
                infoIHidePriceViewGONEViewVISIBLE = (infoIHidePrice) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionCategory, infoDataCategoryTxt);
            this.descriptionCategory.setVisibility(descriptionCategoryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionRepart, infoIRepartName);
            this.panelInfoProduct.setVisibility(infoTypeFidelityProductsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, infoIPru);
            this.priceLayout.setVisibility(infoIHidePriceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): info
        flag 2 (0x4L): null
    flag mapping end*/
}
