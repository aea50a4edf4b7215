/*
 * Looks up the app's resources by name at runtime, in the package given by context.getPackageName.
 * Most getters wrap Resources.getIdentifier, which returns 0 when no resource of that name and
 * type exists. getString, getStringArray and getView turn that 0 into an empty string, null and
 * null, while getDimension and getColor pass it on to Resources. getBuildConfig and getResourceId
 * read static fields of the package's BuildConfig and R classes by reflection; getResourceId
 * serves styleable entries, which are not looked up by type name through getIdentifier.
 */
package daltatro.inc.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

public class Res {

    public Context context;

    public Res(Context context) {
        this.context = context;
    }

    /**
     * Example: getStringId("app_name") returns the value of R.string.app_name, or 0 when there is
     * no such string.
     */
    public int getStringId(String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public int getStringArrayId(String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }

    public String getString(String name) {
        int id = getStringId(name);
        if(id>0) {
            return context.getResources().getString(id);
        } else {
            return "";
        }

    }

    public String[] getStringArray(String name) {
        int id = getStringArrayId(name);
        if(id>0) {
            return context.getResources().getStringArray(id);
        } else {
            return null;
        }
    }

    /**
     * Returns the field value boxed, so DEBUG comes back as a Boolean. The class is looked up as
     * the application id plus ".BuildConfig", and null is returned when that class or field is
     * missing.
     */
    public Object getBuildConfig(String name) {

        try {
            Class buildConfig = null;
            buildConfig = Class.forName(context.getPackageName() + ".BuildConfig");
            return buildConfig.getField(name).get(null);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        return null;
    }

    public int getLayoutId(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public int getMenuId(String name) {
        return context.getResources().getIdentifier(name, "menu", context.getPackageName());
    }

    public int getXmlId(String name) {
        return context.getResources().getIdentifier(name, "xml", context.getPackageName());
    }


    public int getViewId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * Looks the view up in the given activity, not the stored context; null when no id has that
     * name, and findViewById can also give null when the current layout lacks it.
     */
    public View getView(Activity context, String name) {
        int id = this.getViewId(name);
        if(id>0) {
            return context.findViewById(id);
        } else {
            return null;
        }
    }


    public int getArrayId(String name) {
        return context.getResources().getIdentifier(name, "array", context.getPackageName());
    }


    public int getAnimId(String name) {
        return context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public int getAnimatorId(String name) {
        return context.getResources().getIdentifier(name, "animator", context.getPackageName());
    }

    public int getDrawableId(String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public int getMipMap(String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public int getStyleId(String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    /**
     * No zero check: an unknown name gives id 0 and Resources throws NotFoundException; getColor
     * behaves the same way.
     */
    public float getDimension(String name) {
        return context.getResources().getDimension(getDimenId(name));
    }

    public int getColor(String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        return context.getResources().getColor(id);
    }

    public int getDimenId(String name) {
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }

    /**
     * Scans the nested classes of R for one whose simple name equals type, then a public field
     * with the given name, and returns its static value. Any exception is printed and yields null.
     */
    private Object getResourceId(String name, String type) {
        Class res = null;
        try {
            res = Class.forName(context.getPackageName() + ".R");
            Class[] classes = res.getClasses();

            for (Class cls : classes) {

                String simpleName = cls.getSimpleName();

                if (simpleName.equals(type)) {
                    Field[] fields = cls.getFields();

                    for (Field fld : fields) {
                        String fieldname = fld.getName();

                        if (fieldname.equals(name)) {
                            System.out.println(fieldname);
                            return fld.get(null);
                        }
                    }
                }
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        return null;
    }

    /**
     * The cast unboxes the result, so an unknown name throws NullPointerException and an
     * array-valued entry throws ClassCastException. getStyleableArray is for the int[] entries.
     */
    public int getStyleable(String name) {
        return (int) this.getResourceId(name, "styleable");
    }

    public int[] getStyleableArray(String name) {
        return (int[]) this.getResourceId(name, "styleable");
    }



}
