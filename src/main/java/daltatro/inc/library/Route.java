/*
 * Turns page names into activity classes and starts them with JSON extras. getClass maps a name
 * through Function.formatClassName or a few special names, building candidates from the "packages"
 * string resource, and returns the class only when Function.classExist confirms it. run, reached
 * through the goTo overloads, puts "data" and "options" as JSON strings into the intent. It may
 * log the route with a POST, then starts the activity, or shows an alert when no class was found.
 * getIntent builds an Intent from a class name without starting it.
 */
package daltatro.inc.library;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import it.evtevan.miocpm.R;

import java.util.HashMap;

import org.json.JSONObject;

public class Route {
    Context context;
    Intent intentCurr;
    Function function;
    Res res;

    /**
     * Set by getClass and read by run for the logged route, so run depends on getClass having just
     * run for the same page.
     */
    String className = null;
    Class<?> goTo = null;

    public Route(Context context) {
        this.context = context;
        this.res = new Res(this.context);
        this.GoTo = context;
    }

    Context GoTo;

    public Intent getIntent(String classPath) {
        try {
            // Names containing "daltatro.inc" in any case are used as given. Other names get the
            // "packages" string resource as a prefix. On ClassNotFoundException null is returned.
            if(classPath.toLowerCase().contains("daltatro.inc")) {
                this.intentCurr = new Intent(this.context, Class.forName(classPath));
            } else {
                this.intentCurr = new Intent(this.context, Class.forName(res.getString("packages") + "." + classPath));
            }

        } catch (ClassNotFoundException e) {
            this.intentCurr = null;
            e.printStackTrace();
        }
        return this.intentCurr;
    }

    /**
     * Special names override the formatted name. Example: "scheda" becomes <packages>.object.View
     * when that class exists, otherwise <packages>.scheda.Scheda. A ClassNotFoundException is
     * reported through sendError and yields null.
     */
    public Class<?> getClass(String page) {

        function = new Function(this.context);

        className = null;
        goTo = null;

        try {

            className = function.formatClassName(page);
            if(page.equals("page-site")) {
                className = "daltatro.inc.activity.page.Site";
            } else if(page.equals("RealtyAugmented")) {
                className = "daltatro.inc.RealtyAugmented";
            } else if(page.equals("home")) {
                className = res.getString("packages") + ".MainActivity";
            } else if(page.equals("scheda")) {

                if(function.classExist(res.getString("packages") + ".object.View")) {
                    className = res.getString("packages") + ".object.View";
                } else {
                    className = res.getString("packages") + ".scheda.Scheda";
                }
            } else if(page.equals("object")) {

                className = res.getString("packages") + ".object.View";
                if(!function.classExist(className)) {
                    className = res.getString("packages") + ".scheda.Scheda";
                }

            }

            // PAGINA NORMALE
            if(function.classExist(className)) {
                goTo = Class.forName(className);
            } else {
                goTo = null;
            }



        } catch (ClassNotFoundException e) {
            function.sendError("Impossibile trovare activity " + className);
            e.printStackTrace();
        }
        return goTo;
    }

    public void goToInc(String page, JSONObject data)
    {

    }

    public void goTo(String page, JSONObject data, JSONObject options) {
        run(page, data, options);
    }

    public void goTo(String page, JSONObject data) {
        run(page, data, null);
    }

    /**
     * Null data or options become empty objects, so both extras are always present, at least as
     * "{}".
     */
    public void run(String page, JSONObject data, JSONObject options) {

        function = new Function(context);


        if(data == null){
            data = new JSONObject();
        }

        if(options == null){
            options = new JSONObject();
        }

        this.goTo = getClass(page);

        if(this.goTo != null) {
            Intent go = new Intent(this.context, this.goTo);
            go.putExtra("data", data.toString());
            go.putExtra("options", options.toString());

            JSONObject objSite = function.userFunctions.getObjSite();
            // The route is logged only when online and the site flag routeAppSaved is set (no site
            // stored yet means no flag). The POST is asynchronous, its callbacks ignore the
            // outcome, and the activity starts either way.
            if(function.checkConnection(false) && objSite != null && objSite.optBoolean("routeAppSaved")) {

                HashMap<String, Object> request = new HashMap<String, Object>();

                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("data", data);
                params.put("url", className);
                // Strips the package prefix: <packages>.object.View is logged as "object.View".
                // replace removes every occurrence, not just the leading one.
                params.put("urlVal", className.replace(res.getString("packages") + ".", ""));
                // The simple class name of the context that asked for the navigation.
                params.put("referer", context.getClass().getSimpleName());

                request.put("params", params);
                new POST(context, new POST.AsyncResponse() {

                    @Override
                    public void Loading() {

                    }

                    @Override
                    public void Success(JSONObject response) {

                    }

                    @Override
                    public void Error(JSONObject response, String error, String msg, int code) {

                    }

                    @Override
                    public void Finish(JSONObject response) {

                    }

                }, context.getString(R.string.Api) + "put/route", request).execute();
            }

            context.startActivity(go);
        } else {
            // Not cancelable, so the user must tap OK, which only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Impossibile caricare la pagina, una segnalazione è stata inviata " + (res.getBuildConfig("DEBUG").toString().isEmpty() ? "" : page));
            builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {

                }
            });

            AlertDialog msg = builder.create();
            msg.show();
        }
    }

    /**
     * Same as goTo(page, null, null): empty data and options.
     */
    public void goTo(String page) {
        this.goTo(page, null);
    }


}
