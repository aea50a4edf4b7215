/*
 * Shows the "small" text of the "messages" object in the core's home JSON. It hides the whole
 * panel when that object or that key is missing, or the text is empty. setCore and a change of
 * core's home property set dirty bits. executeBindings clears them under the lock and, when any of
 * 0x1, 0x4 or 0x8 is set, recomputes visibility and text. Local bits 0x40 and 0x10 record earlier
 * results, so each later check runs only when the earlier one allows it.
 */
package it.evtevan.miocpm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import daltatro.inc.databinding.Core;

import it.evtevan.miocpm.BR;

public class ActivityMainHomePanelMessagesBindingImpl extends ActivityMainHomePanelMessagesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the messages view is found only by id, in slot 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(it.evtevan.miocpm.R.id.messages, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout messagesLayout;

    public ActivityMainHomePanelMessagesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the bound text, 2 the id-only messages view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomePanelMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.messagesLayout = (android.widget.LinearLayout) bindings[0];
        this.messagesLayout.setTag(null);
        // Only views that carry bound expressions have their tags cleared; slot 2 keeps its tag.
        this.messagesTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so a full invalidation recomputes text and
                // visibility.
                mDirtyFlags = 0x8L;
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
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.fragment.Home.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info) {
        // Sets no dirty bit and requests no rebind; executeBindings never reads info.
        this.mInfo = Info;
    }
    public void setCore(@Nullable Core Core) {
        // Moves the listener from the previous core to this one at slot 0; a null core just
        // removes it.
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
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A home change sets 0x4, inside the 0xd mask; any other property id returns false.
            case BR.home: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a setter running meanwhile marks the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        daltatro.inc.databinding.Core core = mCore;
        org.json.JSONObject coreHomeMessages = null;
        java.lang.String coreHomeMessagesSmall = null;
        boolean coreHomeMessagesMissing = false;
        boolean messagesSmallMissing = false;
        boolean messagesSmallEmpty = false;
        // 0 equals View.VISIBLE, so the panel stays visible unless a check below sets GONE.
        int messagesLayoutVisibility = 0;

        if ((dirtyFlags & 0xdL) != 0) {


                // read core.home
                org.json.JSONObject coreHome = null;
                // read core.home.opt("messages")
                java.lang.Object coreHomeOptMessages = null;
                // read core.home.optJSONObject("messages").optString("small")
                java.lang.String coreHomeMessagesOptStringSmall = null;


                if (core != null) {
                    // read core.home
                    coreHome = core.getHome();
                }
                // optJSONObject is null when "messages" is absent or not an object, while opt is
                // null only when it is absent. Keeping both lets a non-object value count as
                // present yet have no "small".
                if (coreHome != null) {
                    // read core.home.optJSONObject("messages")
                    coreHomeMessages = coreHome.optJSONObject("messages");
                    // read core.home.opt("messages")
                    coreHomeOptMessages = coreHome.opt("messages");
                }
                if (coreHomeMessages != null) {
                    // read core.home.optJSONObject("messages").optString("small")
                    coreHomeMessagesOptStringSmall = coreHomeMessages.optString("small");
                }


                // read core.home.opt("messages") == null
                coreHomeMessagesMissing = coreHomeOptMessages == null;
                if((dirtyFlags & 0xdL) != 0) {
                    if(coreHomeMessagesMissing) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // optString yields "" for a missing "small", so the text stays null only when
                // there is no messages object.
                if (coreHomeMessagesOptStringSmall != null) {
                    coreHomeMessagesSmall = coreHomeMessagesOptStringSmall.toString();
                }
        }
        // read core.home.optJSONObject("messages").opt("small") == null, only needed when "messages" is present
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when 0x40 was set above, meaning "messages" exists; a non-object value
            // leaves the object null, so small counts as missing.
            messagesSmallMissing = (coreHomeMessages != null ? coreHomeMessages.opt("small") : null) == null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A missing "messages" marks small as missing without reading it.
            if (coreHomeMessagesMissing) {
                messagesSmallMissing = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(messagesSmallMissing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            // With no core-related bit set nothing is written below, so the flag is simply reset.
            messagesSmallMissing = false;
        }
        // read core.home.optJSONObject("messages").optString("small").isEmpty(), only needed when "small" is present
        if ((dirtyFlags & 0x10L) != 0 && coreHomeMessagesSmall != null) {
            // Runs only when 0x10 was set, meaning "small" exists.
            messagesSmallEmpty = coreHomeMessagesSmall.isEmpty();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (messagesSmallMissing) {
                messagesSmallEmpty = true;
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(messagesSmallEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Traces: {"messages":{"small":"Hi"}} stays VISIBLE and shows "Hi"; {"messages":{}}
            // gives GONE with text ""; a null core or no "messages" gives GONE with null text.
            if (messagesSmallEmpty) {
                messagesLayoutVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Visibility and text are written together, only when core, its home or the whole
            // binding was invalidated.
            this.messagesLayout.setVisibility(messagesLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messagesTxt, coreHomeMessagesSmall);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
