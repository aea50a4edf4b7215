/*
 * Binds an Info object to the object-panel layout. The whole panel is shown only when the info
 * type is "ricette", "gift" or "_fidelity_products". The nFoto button is shown only when the JSON
 * counts hold a positive "photo" value, and it is labelled with the formatted fotogalery string
 * plus that count. Setters and invalidateAll mark bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the lock and writes only what the bits
 * select. A click on nFoto goes through mCallback1 to _internalCallbackOnClick, which asks the
 * current info to go to "Photo".
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityObjectPanelInteractionBindingImpl extends ActivityObjectPanelInteractionBinding implements it.evtevan.miocpm.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: line1 to slot 2 and liked to slot 3. Slot
        // 0 is the root and slot 1 is nFoto, both located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.liked, 3);
    }
    /**
     * Bit 0x1 marks a whole-core change, 0x2 a new info and 0x4 a full refresh; the constructor's
     * invalidateAll replaces this all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityObjectPanelInteractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, nFoto, line1 and liked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityObjectPanelInteractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that were used to locate these views during mapping.
        this.mboundView0.setTag(null);
        this.nFoto.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.evtevan.miocpm.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, dropping earlier bits; 0x4 falls inside every mask in
                // executeBindings, so all views and the click listener are written on the next
                // pass.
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (BR.info == variableId) {
            // info
            setInfo((it.evtevan.miocpm.object.View.Info) variable);
        }
        else if (BR.core == variableId) {
            // core
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable it.evtevan.miocpm.object.View.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so any new info, even null, recomputes both
            // visibilities and the label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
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
        // the whole object changed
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
            // Copying and clearing under the lock means bits set by a setter during this pass
            // trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoType = null;
        org.json.JSONObject infoNums = null;
        int infoResFoto = 0;
        it.evtevan.miocpm.object.View.Info info = mInfo;
        boolean infoTypeRicette = false;
        boolean infoTypeGift = false;
        boolean infoTypeRicetteOrGift = false;
        boolean infoTypeFidelity = false;
        boolean showPanel = false;
        int photoCount = 0;
        boolean hasPhotos = false;
        int mboundView0Visibility = 0;
        int nFotoVisibility = 0;
        java.lang.String nFotoText = null;

        // With info null every derived value keeps its default: type null and photo count 0. Both
        // the panel and nFoto become GONE, and the label is the formatted string followed by " 0".
        if ((dirtyFlags & 0x6L) != 0) {

                if (info != null) {
                    // read info.getType()
                    infoType = info.getType();
                    // read info.getNums()
                    infoNums = info.getNums();
                    // read info.getResFoto()
                    infoResFoto = info.getResFoto();
                }

                if (infoType != null) {
                    // read info.type.equals("ricette")
                    infoTypeRicette = infoType.equals("ricette");
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Bit 0x200 records "not ricette" and gates the "gift" comparison below, so
                    // "gift" is checked only when "ricette" failed.
                    if(infoTypeRicette) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (infoNums != null) {
                    // read info.getNums().optInt("photo")
                    photoCount = infoNums.optInt("photo");
                }
                // read String.format(@string/fotogalery, info.resFoto)
                java.lang.String fotogaleryLabel = java.lang.String.format(nFoto.getResources().getString(R.string.fotogalery), infoResFoto);
                // read info.nums.optInt("photo") > 0
                hasPhotos = (photoCount) > (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasPhotos) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read info.nums.optInt("photo") > 0 ? View.VISIBLE : View.GONE
                nFotoVisibility = ((hasPhotos) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.format(@string/fotogalery, info.resFoto) + " " + info.nums.optInt("photo")
                nFotoText = (fotogaleryLabel) + (" ") + (photoCount);
        }

        if ((dirtyFlags & 0x200L) != 0) {

                if (infoType != null) {
                    // read info.type.equals("gift")
                    infoTypeGift = infoType.equals("gift");
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // When ricette is true, infoTypeGift was never computed and stays false, but the
                // OR is already true.
                infoTypeRicetteOrGift = ((infoTypeRicette) ? (true) : (infoTypeGift));
                if((dirtyFlags & 0x6L) != 0) {
                    // Bit 0x80 means neither ricette nor gift, and it gates the fidelity
                    // comparison in the next block.
                    if(infoTypeRicetteOrGift) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                if (infoType != null) {
                    // read info.type.equals("_fidelity_products")
                    infoTypeFidelity = infoType.equals("_fidelity_products");
                }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // the panel is shown only for recipes, gifts and fidelity products
                showPanel = ((infoTypeRicetteOrGift) ? (true) : (infoTypeFidelity));
                if((dirtyFlags & 0x6L) != 0) {
                    if(showPanel) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // For type "gift": ricette is false and sets 0x200, gift is true and sets 0x100,
                // so the fidelity check is skipped, showPanel is true and the root is VISIBLE. An
                // unmatched type ends GONE.
                mboundView0Visibility = ((showPanel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // GONE on the root removes the whole panel from layout, nFoto included, whatever
            // nFotoVisibility says.
            this.mboundView0.setVisibility(mboundView0Visibility);
            this.nFoto.setVisibility(nFotoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nFoto, nFotoText);
        }
        // Only a full refresh attaches the listener; later info changes keep the one set on the
        // first pass.
        if ((dirtyFlags & 0x4L) != 0) {

                this.nFoto.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // info
        it.evtevan.miocpm.object.View.Info info = mInfo;
        // info != null
        boolean infoJavaLangObjectNull = false;

        // sourceId is not checked. A click while info is null is ignored; otherwise goTo receives
        // the fixed target "Photo".
        infoJavaLangObjectNull = (info) != (null);
        if (infoJavaLangObjectNull) {

            info.goTo("Photo");
        }
    }
}
