/*
 * Shows either a progress bar or a WebView depending on the busy flag of the observed Core: when
 * busy the bar is visible and the WebView invisible, otherwise the reverse. setCore registers the
 * Core as observed field 0, so its busy and whole-object notifications arrive in onFieldChange and
 * set dirty bits. executeBindings then reads busy once and writes both visibilities. INVISIBLE is
 * used, so the hidden view keeps its space in the layout.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class ActivityPageSiteBindingImpl extends ActivityPageSiteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone; the three slots are the root, webview and progressBar,
        // all located by binding tags.
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks a new or wholly changed core, 0x2 a busy change and 0x4 a full refresh, and all
     * three fall in the 0x7 mask.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPageSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPageSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which the 0x7 mask in executeBindings still catches, so both
                // visibilities are rewritten.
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
        // Moves the observer from the previous core to this one; passing null just drops the old
        // registration.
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
        int webviewVisibility = 0;
        boolean coreBusy = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null core reads as not busy, leaving the progress bar INVISIBLE and the
                // webview VISIBLE.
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
                // read core.busy ? View.VISIBLE : View.INVISIBLE
                progressBarVisibility = ((coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            if ((dirtyFlags & 0x7L) != 0) {
                if(!coreBusy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !core.busy ? View.VISIBLE : View.INVISIBLE
                webviewVisibility = ((!coreBusy) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Both views are written in the same pass, so exactly one of them is visible afterwards.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
            this.webview.setVisibility(webviewVisibility);
        }
    }
}
