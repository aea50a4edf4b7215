/*
 * Toggles a progress bar and a WebView from the busy flag of the observed Core, like the page-site
 * binding but with GONE instead of INVISIBLE, so the hidden view also gives up its layout space.
 * setCore registers the core as observed field 0. Busy and whole-object notifications set dirty
 * bits, and executeBindings reads busy once per pass and writes both visibilities. The app bar,
 * toolbar and tabs are only located and never bound to data.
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

public class ActivityPdfViewerBindingImpl extends ActivityPdfViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        // Views found by id alone fill slots 3 to 5; slots 0 to 2 are the tagged root, progress
        // bar and WebView.
        sViewsWithIds.put(R.id.tabs, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPdfViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the six views the base class exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPdfViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // No separate root field is kept because mainContent already holds slot 0.
        this.mainContent.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which is enough for the 0x7 mask to rewrite both
                // views on the next pass.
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
        if (BR.core == variableId) {
            // core
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCore(@Nullable Core Core) {
        // Moves the observer onto the new core and releases the previous one, so notifications
        // from a replaced core no longer mark this binding dirty.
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
        // busy changed
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        Core core = mCore;
        int progressBarVisibility = 0;
        int webViewVisibility = 0;
        boolean coreBusy = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // With core null, busy stays false, so the progress bar is GONE and the WebView
                // VISIBLE; with busy true it is the reverse.
                if (core != null) {
                    // read core.getBusy()
                    coreBusy = core.getBusy();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(coreBusy) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read core.busy ? View.VISIBLE : View.GONE
                progressBarVisibility = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if ((dirtyFlags & 0x7L) != 0) {
                if(!coreBusy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !core.busy ? View.VISIBLE : View.GONE
                webViewVisibility = ((!coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
            // Both are written in the same pass, so after it one view is VISIBLE and the other
            // GONE.
            this.webView.setVisibility(webViewVisibility);
        }
    }
}
