/*
 * Builds and shows a styled dialog from a layout named at runtime, and wires its done button and
 * optional confirm button to a caller's Delegate. The constructor shows the dialog at once and
 * then passes it to Delegate.Open, so the setters act on a dialog that is already on screen. The
 * class extends Dialog, but every call goes to the inner diag, and diag is the one that is shown.
 */
package daltatro.inc.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import daltatro.inc.databinding.Core;

import java.util.HashMap;

public class Diag extends Dialog {
    Context context;
    Core core;
    /**
     * Open is called once, right after the dialog is shown. The done button then calls Done and
     * Close, and the confirm button calls Close and Confirm.
     */
    public interface Delegate {
        void Open(Dialog d, Core c,Delegate delegate);
        void Confirm();
        void Done();
        void Close();
    }
    public  Delegate delegate = null;
    private HashMap<String, Object> params  = new HashMap<String, Object>();
    Dialog diag = null;
    /**
     * The style, layout and view ids are looked up by name through Res. The dialog must have a
     * title view and the layout a button named done, or the calls on them fail on null. The
     * confirm button may be absent.
     */
    public Diag(Context context,Delegate delegate,String layout,
                 HashMap<String, Object> params) {
        super(context); this.delegate = delegate; this.params = params;
        this.context = context; core = new Core(context);
        diag = new Dialog(context, core.getRes().getStyleId("MyDialogStyle"));
        diag.setContentView(core.getRes().getLayoutId(layout));
        TextView textView = (TextView) diag.findViewById(android.R.id.title);
        // Turning off single-line mode lets a long title wrap onto several lines.
        textView.setSingleLine(false); Button done = (Button) diag.findViewById(core.getRes().getViewId("done"));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done runs before Close here, but below Close runs before Confirm. In both cases
                // the dialog is dismissed only after both callbacks have run.
                delegate.Done();delegate.Close();diag.dismiss();
            }
        });
        Button confirm = (Button) diag.findViewById(core.getRes().getViewId("confirm"));
        if(confirm != null){
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delegate.Close();delegate.Confirm();diag.dismiss();
                }
            });
        }
        diag.show();
        delegate.Open(diag,core,delegate);
    }

    /**
     * One flag controls both cancelling with the back key and cancelling by a touch outside the
     * dialog.
     */
    public void setCanc(Boolean cancelable){diag.setCancelable(cancelable);diag.setCanceledOnTouchOutside(cancelable);}
    public void setTitle(String title){diag.setTitle(title);}
    /**
     * Unlike the constructor, this assumes that a confirm button exists.
     */
    public void setConfirm(String text){((Button) diag.findViewById(core.getRes().getViewId("confirm"))).setText(text);}
    public void setDone(String text){((Button) diag.findViewById(core.getRes().getViewId("done"))).setText(text);}
    public void setMessage(String text){
        TextView message = (TextView) diag.findViewById(core.getRes().getViewId("message"));
        // An empty message hides the message view and the title. The dialog is already shown, so
        // the title view is hidden, as no window feature can be requested any more.
        if(!text.isEmpty()) {
            message.setText(text);
        } else {
            diag.findViewById(android.R.id.title).setVisibility(View.GONE);
            message.setVisibility(View.GONE);
        }
    }
}
