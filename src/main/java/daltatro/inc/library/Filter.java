/*
 * Opens a filter picker chosen by type and reports the result through Delegate. For "date" it
 * shows a date picker preset to actualDate; the picked day goes to Choose as yyyy-MM-dd, and the
 * neutral button calls Clear. For "attivita" it opens a Diag built from the layout named
 * "dialog_filter_attivita", whose confirm and close map to Choose and Done. Any other type shows
 * nothing.
 */
package daltatro.inc.library;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import daltatro.inc.databinding.Core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class Filter{

    public Delegate delegate = null;
    public interface Delegate{
        void Open(Dialog d,Delegate delegate);
        void Choose(int idSelected, String txtSelected);
        void Clear();
        void Done();
    }

    /**
     * Supplied by the caller; the constructor replaces the empty default map.
     */
    private HashMap<String,Object> params = new HashMap<>();
    Filter filter = null;
    String title = "";

    Context context;
    Core core;

    public Filter(Context context, Delegate delegate, String type, String actualDate, HashMap<String,Object> params){
        this.delegate = delegate;
        this.params = params;
        this.context = context;
        core = new Core(context);
        switch (type) {
            case "date":
                // Today's date is the fallback when actualDate does not parse.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date();
                try {
                    // actualDate must be in yyyy-MM-dd form; on a ParseException the stack trace
                    // is printed and the picker opens on today.
                    date = df.parse(actualDate);
                    year = Integer.parseInt(DateFormat.format("yyyy", date).toString());
                    // The picker month is 0-based, so "03" becomes 2.
                    month = Integer.parseInt(DateFormat.format("MM", date).toString())-1;
                    day = Integer.parseInt(DateFormat.format("dd", date).toString());
                }catch(ParseException e){
                    e.printStackTrace();
                }
                System.out.println(date);
                DatePickerDialog dateDialog =new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        // The picker month is 0-based; the date goes out as yyyy-MM-dd, the form
                        // actualDate is read in, so month 2 and day 5 give "…-03-05".
                        String dateSelected = String.format("%04d-%02d-%02d", pickedYear, pickedMonth + 1, pickedDay);
                        delegate.Choose(0,dateSelected);
                    }
                }, year, month,day);
                // The neutral button calls Clear instead of choosing a date.
                dateDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Reimposta", new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delegate.Clear();
                    }
                });
                dateDialog.show();
                break;
            case "attivita":
                // Confirm reports index 0 with empty text and Close calls Done; Open and Done do
                // nothing here.
                new Diag(context, new Diag.Delegate() {
                    @Override
                    public void Open(Dialog d, Core c, Diag.Delegate del) {

                    }

                    @Override
                    public void Confirm() {
                        delegate.Choose(0,"");
                    }

                    @Override
                    public void Close() {
                        delegate.Done();
                    }

                    @Override
                    public void Done() {

                    }
                }, "dialog_filter_"+type,null).setTitle(title);

                break;
            // Unknown types open no dialog and call no delegate method.
            default:

                break;
        }
    }

    public void setTitle(String title){
        this.title = title;
    }
}
