/*
 * Concrete binding for activity_object_main that shows or hides the busy overlay and the map
 * button and forwards info and Core to the included activity_object_content binding. Core is
 * observed as local field 0: a whole-object change sets 0x1 and a busy change sets 0x4, while
 * setInfo sets 0x2 and invalidateAll sets 0x8. executeBindings copies and clears these bits and
 * derives both visibilities from info's type and Core's busy flag. It forwards info or Core only
 * when their bits or the invalidate-all bit are set, then runs the content binding's pending
 * bindings.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityObjectMainBindingImpl extends ActivityObjectMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 to 3 are tagged views, 4 is the included content binding, and 5 to 10
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The LinearLayout in slot 1 (lin) includes activity_object_content, whose binding goes
        // into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"activity_object_content"},
            new int[] {4},
            new int[] {R.layout.activity_object_content});
        // These views carry ids but no bindings, so they are mapped by id; the constructor
        // arguments read these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.imageLayout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.progressBar7, 10);
    }
    /**
     * Included content binding; it is registered as contained and driven from invalidateAll,
     * hasPendingBindings and executeBindings.
     */
    @Nullable
    private final ActivityObjectContentBinding mboundView1;

    public ActivityObjectMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityObjectMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: Core as id 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (CollapsingToolbarLayout) bindings[7]
            , (CoordinatorLayout) bindings[5]
            , (FloatingActionButton) bindings[2]
            , (RelativeLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[10]
            , (Toolbar) bindings[9]
            );
        // Clears the binding tags on the four tagged views in slots 0 to 3.
        this.busyLayout.setTag(null);
        this.fabMap.setTag(null);
        this.lin.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (ActivityObjectContentBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0xd, 0xa, 0x9), so everything
                // is recomputed; the content binding is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setCore(@Nullable Core core) {
        // Observes the new Core as local field 0 so its busy and whole-object changes reach
        // onChangeCore.
        updateRegistration(0, core);
        this.mCore = core;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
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
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean coreBusy = false;
        boolean isTypeNotEqualToAttivita = false;
        int coreBusyVISIBLEINVISIBLE = 0;
        int fabMapVisibility = 0;
        String infoType = null;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.evtevan.miocpm.object.View.Info info = mInfo;
        Core core = mCore;
        // Any dirty bit recomputes the type test; a null info or a null type counts as not
        // "attivita".
        if ((dirtyFlags & 0xfL) != 0) {
            if (info != null) {
                infoType = info.getType();
            }
            // Worked case: type "attivita" gives false; type "x" or no info gives true.
            isTypeNotEqualToAttivita = !((infoType != null) ? infoType.equals("attivita") : false);
            if (isTypeNotEqualToAttivita) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        // 0xd is Core, busy or invalidate-all; a change to info alone (0x2) skips this block and
        // leaves the overlay as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            coreBusy = (core != null) ? core.getBusy() : false;
            if (coreBusy) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // Not busy gives INVISIBLE rather than GONE, so the overlay keeps its layout space.
            coreBusyVISIBLEINVISIBLE = coreBusy ? View.VISIBLE : View.INVISIBLE;
        }
        // the busy state only decides the map button when the type is "attivita"
        if ((dirtyFlags & 0x40L) != 0) {
            // busy is read again in the "attivita" case because, when only info changed, the block
            // above did not run and coreBusy would still hold its false default.
            if (core != null) {
                coreBusy = core.getBusy();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (coreBusy) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Worked cases: a type other than "attivita" gives GONE; "attivita" and busy gives
            // GONE; "attivita" and not busy gives VISIBLE.
            boolean hideFabMap = isTypeNotEqualToAttivita ? true : coreBusy;
            dirtyFlags |= hideFabMap ? 0x20L : 0x10L;
            fabMapVisibility = hideFabMap ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.busyLayout.setVisibility(coreBusyVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.fabMap.setVisibility(fabMapVisibility);
        }
        // 0xa is info or invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setInfo(info);
        }
        // 0x9 is Core (set by setCore or a whole-object change) or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setCore(core);
        }
        // Runs the content binding, and through it its panels, in this same pass after info and
        // Core were handed down.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): core
        flag 1 (0x2L): info
        flag 2 (0x4L): busy
        flag 3 (0x8L): null
    flag mapping end*/
}
