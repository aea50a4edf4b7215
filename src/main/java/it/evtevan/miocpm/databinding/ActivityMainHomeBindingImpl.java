/*
 * Binds the home screen layout to an Info value and an observed Core object, and passes both on to
 * the four panel bindings it contains. Setters and observer callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes those bits, derives the greeting, the title
 * and the busy state from Core, writes them to views, then hands the variables to the children and
 * runs their bindings. Bit 0x20 means a full invalidation, 0x4 a new or wholly changed Core, 0x8 a
 * new Info, 0x10 a busy change, and 0x1 and 0x2 changes in the messages and client panels.
 * mDirtyFlags is only touched inside synchronized(this), so a setter racing a binding pass cannot
 * lose a bit.
 */
package it.evtevan.miocpm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.evtevan.miocpm.BR;
import it.evtevan.miocpm.R;

public class ActivityMainHomeBindingImpl extends ActivityMainHomeBinding {

    /**
     * Describes the 15 binding slots. The layout in slot 4 hosts the amount panel, stored in slot
     * 7. The layout in slot 5 hosts the messages, client and contacts panels, stored in slots 8, 9
     * and 10, so mapBindings can put each included binding in its slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by their id go into slots 11 to 14, after every tagged view and included
     * binding, so the constructor can read them by fixed index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, 
            new String[] {"activity_main_home_panel_amount"},
            new int[] {7},
            new int[] {R.layout.activity_main_home_panel_amount});
        sIncludes.setIncludes(5, 
            new String[] {"activity_main_home_panel_messages", "activity_main_home_panel_client", "activity_main_home_panel_contacts"},
            new int[] {8, 9, 10},
            new int[] {R.layout.activity_main_home_panel_messages,
                R.layout.activity_main_home_panel_client,
                R.layout.activity_main_home_panel_contacts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.logoapp, 12);
        sViewsWithIds.put(R.id.swipe_recycler, 13);
        sViewsWithIds.put(R.id.slider_banner, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Child binding for the amount panel, taken from slot 7. It is held privately because the base
     * class exposes no field for it.
     */
    @NonNull
    private final it.evtevan.miocpm.databinding.ActivityMainHomePanelAmountBinding mboundView4;
    /**
     * Child binding for the contacts panel, taken from slot 10. It gets the same Core and Info as
     * the other panels.
     */
    @NonNull
    private final it.evtevan.miocpm.databinding.ActivityMainHomePanelContactsBinding mboundView5;
    // dirty flag bits still to be bound; all set initially
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 15-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityMainHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields. Ids 0 to 2 are the panelMessages,
        // panelClient and Core cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (it.evtevan.miocpm.databinding.ActivityMainHomePanelClientBinding) bindings[9]
            , (it.evtevan.miocpm.databinding.ActivityMainHomePanelMessagesBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the views once binding is set up.
        this.contentMain.setTag(null);
        this.helloApp.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (it.evtevan.miocpm.databinding.ActivityMainHomePanelAmountBinding) bindings[7];
        // Registers the included binding as contained in this one, so it is managed together with
        // the parent.
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (it.evtevan.miocpm.databinding.ActivityMainHomePanelContactsBinding) bindings[10];
        setContainedBinding(this.mboundView5);
        this.panelUser.setTag(null);
        this.progressBar2.setTag(null);
        this.rowAmounts.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x20 alone. That is enough because 0x20 is part of every mask
     * that executeBindings tests (0x34, 0x24 and 0x28). The four children are invalidated too, so
     * their own passes rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView4.invalidateAll();
        panelMessages.invalidateAll();
        panelClient.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding or any of the four children still has dirty bits. All
     * five are checked, because executeBindings also runs the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (panelMessages.hasPendingBindings()) {
            return true;
        }
        if (panelClient.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by generated variable id. It returns false for an id this layout does not
     * declare, so callers can tell that the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            setInfo((it.evtevan.miocpm.fragment.Home.Info) variable);
        }
        else if (BR.core == variableId) {
            setCore((daltatro.inc.databinding.Core) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Info is stored without an observer registration. Only replacing the whole Info object sets
     * bit 0x8 and triggers a rebind.
     */
    @Override
    public void setInfo(@Nullable it.evtevan.miocpm.fragment.Home.Info Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    /**
     * updateRegistration in slot 2 moves the property observer from the previous Core to the new
     * one. Later changes on the new object arrive in onFieldChange as local field 2.
     */
    @Override
    public void setCore(@Nullable daltatro.inc.databinding.Core Core) {
        updateRegistration(2, Core);
        this.mCore = Core;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.core);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner down to each of the four included bindings as well as keeping it
     * here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        panelMessages.setLifecycleOwner(lifecycleOwner);
        panelClient.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observer slot to its handler. A true result means a dirty bit was set and a rebind
     * is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePanelMessages((it.evtevan.miocpm.databinding.ActivityMainHomePanelMessagesBinding) object, fieldId);
            case 1 :
                return onChangePanelClient((it.evtevan.miocpm.databinding.ActivityMainHomePanelClientBinding) object, fieldId);
            case 2 :
                return onChangeCore((daltatro.inc.databinding.Core) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelMessages(it.evtevan.miocpm.databinding.ActivityMainHomePanelMessagesBinding PanelMessages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelClient(it.evtevan.miocpm.databinding.ActivityMainHomePanelClientBinding PanelClient, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to all properties (BR._all) counts as a new Core (0x4). A busy change sets only
     * 0x10, so only the progress bar and scroll view are rebound. Other Core properties are
     * ignored here.
     */
    private boolean onChangeCore(daltatro.inc.databinding.Core Core, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.busy) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock before any view is touched, so a change that
     * arrives during this pass sets fresh bits for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.evtevan.miocpm.fragment.Home.Info info = mInfo;
        daltatro.inc.databinding.Core core = mCore;
        java.lang.String handleUserHello = null;
        java.lang.String infoTitle = null;
        boolean coreUGetLoginObjectEqualsClienti = false;
        boolean coreBusy = false;
        int coreBusyViewVISIBLEViewGONE = 0;
        boolean coreBusyNot = false;
        daltatro.inc.library.UserFunctions coreU = null;
        java.lang.String coreUGetLoginObject = null;
        org.json.JSONObject coreUUserObj = null;
        java.lang.String coreUUserObjOptStringName = null;
        java.lang.String coreUUserObjOptStringNameToString = null;

        // Runs for a full invalidation, a new Core or a busy change, the three inputs that affect
        // the busy views.
        if ((dirtyFlags & 0x34L) != 0) {
            // The login type is read only for a full invalidation or a new Core. A null Core, user
            // or login object leaves the check false, which gives an empty greeting.
            if ((dirtyFlags & 0x24L) != 0) {
                if (core != null) {
                    // read core.u
                    coreU = core.getU();
                }
                if (coreU != null) {
                    // read core.u.getLoginObject()
                    coreUGetLoginObject = coreU.getLoginObject();
                }
                if (coreUGetLoginObject != null) {
                    // read core.u.getLoginObject().equals("clienti")
                    coreUGetLoginObjectEqualsClienti = coreUGetLoginObject.equals("clienti");
                }
                // Bit 0x200 marks the case where the login type equals "clienti", and the next
                // block uses it to decide whether to read the user name.
                if((dirtyFlags & 0x24L) != 0) {
                    if(coreUGetLoginObjectEqualsClienti) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read core.u.getLoginObject().equals("clienti") ? "Ciao " : ""
                handleUserHello = coreUGetLoginObjectEqualsClienti ? "Ciao " : "";
            }

            // A null Core counts as not busy.
            if (core != null) {
                // read core.busy
                coreBusy = core.getBusy();
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(coreBusy) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read core.busy ? View.VISIBLE : View.GONE
            coreBusyViewVISIBLEViewGONE = coreBusy ? android.view.View.VISIBLE : android.view.View.GONE;

            // read !core.busy
            coreBusyNot = !coreBusy;
        }
        // The user name is read only when 0x200 was set above. For example, with dirty 0x24 and a
        // login of "clienti", the name from getUserObj is used. Any other login skips this block.
        if ((dirtyFlags & 0x200L) != 0) {
            if (coreU != null) {
                // read core.u.getUserObj()
                coreUUserObj = coreU.getUserObj();
            }
            if (coreUUserObj != null) {
                // read core.u.getUserObj().optString("name")
                coreUUserObjOptStringName = coreUUserObj.optString("name");
            }
            if (coreUUserObjOptStringName != null) {
                coreUUserObjOptStringNameToString = coreUUserObjOptStringName.toString();
            }
        }
        // For other login types infoTitle becomes the fixed literal, and the user JSON is never
        // read.
        if ((dirtyFlags & 0x24L) != 0) {
            // client users see their own name, everyone else the club title
            infoTitle = coreUGetLoginObjectEqualsClienti ? coreUUserObjOptStringNameToString : "CPM Club";
        }
        // Runs only when Core was replaced or everything was invalidated. A busy-only change
        // (0x10) leaves the greeting, the title and the child Core untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helloApp, handleUserHello);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, infoTitle);
            this.mboundView4.setCore(core);
            this.mboundView5.setCore(core);
            this.panelClient.setCore(core);
            this.panelMessages.setCore(core);
        }
        // Info is forwarded only when it was replaced (0x8) or everything was invalidated (0x20).
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView4.setInfo(info);
            this.mboundView5.setInfo(info);
            this.panelClient.setInfo(info);
            this.panelMessages.setInfo(info);
        }
        // Example: Core fires busy=true, so dirty is 0x10. 0x34 matches and 0x24 does not, so the
        // progress bar becomes VISIBLE, showHide gets false for the scroll view, and the text
        // views keep their values.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressBar2.setVisibility(coreBusyViewVISIBLEViewGONE);
            daltatro.inc.databinding.Images.showHide(this.scrollView, coreBusyNot);
        }
        // The children run after their variables were set above, so they show the new values in
        // the same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(panelMessages);
        executeBindingsOn(panelClient);
        executeBindingsOn(mboundView5);
    }
}
