/*
 * Stand-in for the class the data binding compiler generates: the ids of the bindable properties,
 * numbered as the committed DataBinderMapperImpl and binding classes expect them.
 */
package it.evtevan.miocpm;

public class BR {
    public static final int _all = 0;
    public static final int images = 1;
    public static final int data = 2;
    public static final int error = 3;
    public static final int points = 4;
    public static final int errorMsg = 5;
    public static final int home = 6;
    public static final int core = 7;
    public static final int site = 8;
    public static final int logged = 9;
    public static final int success = 10;
    public static final int translations = 11;
    public static final int response = 12;
    public static final int busy = 13;
    public static final int successMsg = 14;
    public static final int user = 15;
    public static final int info = 16;
}
