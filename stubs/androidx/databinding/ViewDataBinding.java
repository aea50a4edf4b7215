/*
 * Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served
 * here): the base of the generated binding classes, with the members they call. It finds the bound
 * views of a layout (root tag "layout/<name>_0", "binding_N" tags, ids, included layouts), keeps the
 * observed Core in slots, and re-runs executeBindings on the main looper after a change.
 */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Serves as the base of the generated bindings and rebinds through a main-looper Handler. It keeps
 * bound roots in a weak map, not in the view tag the library writes.
 */
public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();

    private final View mRoot;
    private final Observable.OnPropertyChangedCallback[] mObservers;
    private final Observable[] mObserved;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mExecuting;
    private final Runnable mRebind = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObservers = new Observable.OnPropertyChangedCallback[localFieldCount];
        mObserved = new Observable[localFieldCount];
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * This only stores the owner, and nothing here reads it. The library also watches the owner's
     * lifecycle and holds rebinds until it is at least started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    protected void setRootTag(View view) {
        synchronized (BOUND) {
            // No view tag is set, unlike the library, so getBinding finds a root only through this
            // map.
            BOUND.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (BOUND) {
            return BOUND.get(view);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Runs the pending bindings on the main looper; an included binding asks the one holding it. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // This always posts to a main-looper Handler, even when called on the main thread, while
        // the library uses the Choreographer on newer SDKs. A Robolectric test must idle the main
        // looper before a rebind lands.
        new Handler(Looper.getMainLooper()).post(mRebind);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** Watches observable in slot localFieldId; its changes go through onFieldChange. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        Observable old = mObserved[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(mObservers[localFieldId]);
        }
        mObserved[localFieldId] = observable;
        mObservers[localFieldId] = null;
        if (observable != null) {
            // The observable holds this callback strongly, unlike the library's weak listeners, so
            // an observed object keeps this binding reachable until its slot is cleared.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
            mObservers[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring("binding_".length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] layouts = index >= 0 && includes != null ? includes.layouts[index] : null;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean included = false;
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : null;
            if (layouts != null && childTag != null && childTag.startsWith("layout/") && childTag.endsWith("_0")) {
                String name = childTag.substring("layout/".length(), childTag.length() - 2);
                for (int j = minInclude; j < layouts.length; j++) {
                    if (layouts[j].equals(name)) {
                        bindings[includes.indexes[index][j]] = DataBindingUtil.bind(component, child, includes.layoutIds[index][j]);
                        minInclude = j + 1;
                        included = true;
                        break;
                    }
                }
            }
            if (!included) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }
}
