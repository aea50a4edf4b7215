/*
 * Concrete binding for activity_object_content that pushes the shared info and Core values down
 * into all six panel bindings. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits, forwards only the values whose bits (or the
 * invalidate-all bit) are set, then runs each panel's pending bindings in the same pass. Core is
 * observed as local field 6, and change callbacks for local fields 0 to 5 set bits 0 to 5. Every
 * access to mDirtyFlags is synchronized on this, so a setter's update and the snapshot in
 * executeBindings do not interleave.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityObjectContentBindingImpl extends ActivityObjectContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: index 0 is the root LinearLayout, 1 the main RelativeLayout, and 2
        // to 7 the included panels.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root view (slot 0) includes the interaction panel directly, placing its binding in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"activity_object_panel_interaction"},
            new int[] {2},
            new int[] {R.layout.activity_object_panel_interaction});
        // The main layout (slot 1) includes the other five panels; this order decides the slot
        // each constructor argument reads, e.g. panel_condition_gift lands in slot 5, which is
        // passed as panelGift.
        sIncludes.setIncludes(1, 
            new String[] {"activity_object_panel_initiative", "activity_object_panel_info", "panel_condition_gift", "activity_object_panel_contacts", "activity_object_panel_fuel"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.activity_object_panel_initiative,
                R.layout.activity_object_panel_info,
                R.layout.panel_condition_gift,
                R.layout.activity_object_panel_contacts,
                R.layout.activity_object_panel_fuel});
        // No views are mapped by id alone; slots 0 and 1 are found through binding tags that the
        // constructor then clears.
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout; it is used only to clear its tag during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityObjectContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 8 slots described by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityObjectContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields: ids 0 to 5 for the panels and 6 for Core,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (RelativeLayout) bindings[1]
            , (ActivityObjectPanelContactsBinding) bindings[6]
            , (ActivityObjectPanelFuelBinding) bindings[7]
            , (PanelConditionGiftBinding) bindings[5]
            , (ActivityObjectPanelInfoBinding) bindings[4]
            , (ActivityObjectPanelInitiativeBinding) bindings[3]
            , (ActivityObjectPanelInteractionBinding) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.main.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags becomes 0x100 instead of all ones,
        // and the first full bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        panelInteraction.invalidateAll();
        panelInitiative.invalidateAll();
        panelInfo.invalidateAll();
        panelGift.invalidateAll();
        panelContacts.invalidateAll();
        panelFuel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any panel still has work, so checking this one binding covers
        // the whole included tree.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (panelInteraction.hasPendingBindings()) {
            return true;
        }
        if (panelInitiative.hasPendingBindings()) {
            return true;
        }
        if (panelInfo.hasPendingBindings()) {
            return true;
        }
        if (panelGift.hasPendingBindings()) {
            return true;
        }
        if (panelContacts.hasPendingBindings()) {
            return true;
        }
        if (panelFuel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setInfo(@Nullable it.evtevan.miocpm.object.View.Info info) {
        this.mInfo = info;
        synchronized(this) {
            // Bit 7 (0x80) marks info; executeBindings reads it only through the 0x180 test.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setCore(@Nullable Core core) {
        // Registers Core as local field 6 so its change notifications reach onFieldChange; passing
        // a different Core replaces the earlier registration.
        updateRegistration(6, core);
        this.mCore = core;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every panel so their observers follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        panelInteraction.setLifecycleOwner(lifecycleOwner);
        panelInitiative.setLifecycleOwner(lifecycleOwner);
        panelInfo.setLifecycleOwner(lifecycleOwner);
        panelGift.setLifecycleOwner(lifecycleOwner);
        panelContacts.setLifecycleOwner(lifecycleOwner);
        panelFuel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: 0 initiative, 1 interaction, 2 fuel, 3 info
        // panel, 4 gift, 5 contacts, 6 Core; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePanelInitiative((ActivityObjectPanelInitiativeBinding) object, fieldId);
            case 1 :
                return onChangePanelInteraction((ActivityObjectPanelInteractionBinding) object, fieldId);
            case 2 :
                return onChangePanelFuel((ActivityObjectPanelFuelBinding) object, fieldId);
            case 3 :
                return onChangePanelInfo((ActivityObjectPanelInfoBinding) object, fieldId);
            case 4 :
                return onChangePanelGift((PanelConditionGiftBinding) object, fieldId);
            case 5 :
                return onChangePanelContacts((ActivityObjectPanelContactsBinding) object, fieldId);
            case 6 :
                return onChangeCore((Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelInitiative(ActivityObjectPanelInitiativeBinding PanelInitiative, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any specific property id returns false
        // and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelInteraction(ActivityObjectPanelInteractionBinding PanelInteraction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelFuel(ActivityObjectPanelFuelBinding PanelFuel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelInfo(ActivityObjectPanelInfoBinding PanelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelGift(PanelConditionGiftBinding PanelGift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelContacts(ActivityObjectPanelContactsBinding PanelContacts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCore(Core Core, int fieldId) {
        // Reacts only to BR._all; a change to a single Core property such as BR.busy returns false
        // here, so Core is not re-sent to the panels for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs while bindings execute sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.evtevan.miocpm.object.View.Info info = mInfo;
        Core core = mCore;
        // 0x180 is info (0x80) or invalidate-all (0x100); e.g. after only setCore the flags are
        // 0x40, 0x40 & 0x180 is 0, and the panels keep their current info.
        if ((dirtyFlags & 0x180L) != 0) {
            this.panelContacts.setInfo(info);
            this.panelFuel.setInfo(info);
            this.panelGift.setInfo(info);
            this.panelInfo.setInfo(info);
            this.panelInitiative.setInfo(info);
            this.panelInteraction.setInfo(info);
        }
        // 0x140 is Core (0x40) or invalidate-all (0x100); 0x40 is also set when Core reports a
        // whole-object change.
        if ((dirtyFlags & 0x140L) != 0) {
            this.panelContacts.setCore(core);
            this.panelFuel.setCore(core);
            this.panelGift.setCore(core);
            this.panelInfo.setCore(core);
            this.panelInitiative.setCore(core);
            this.panelInteraction.setCore(core);
        }
        // Runs each panel's pending bindings now, after the new values were handed down, so the
        // panels update in this same pass.
        executeBindingsOn(panelInteraction);
        executeBindingsOn(panelInitiative);
        executeBindingsOn(panelInfo);
        executeBindingsOn(panelGift);
        executeBindingsOn(panelContacts);
        executeBindingsOn(panelFuel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelInitiative
        flag 1 (0x2L): panelInteraction
        flag 2 (0x4L): panelFuel
        flag 3 (0x8L): panelInfo
        flag 4 (0x10L): panelGift
        flag 5 (0x20L): panelContacts
        flag 6 (0x40L): core
        flag 7 (0x80L): info
        flag 8 (0x100L): null
    flag mapping end*/
}
