package net.zenvevik.autobind.adapters;

/**
 * delegate, item, onClick and position are set in the static block. The final values equal the app's BR ids.
 */
public class BR {
    public static final int _all = 0;
    public static final int delegate;
    public static final int host = 47;
    public static final int item;
    public static final int onClick;
    public static final int position;
    public static final int viewModel = 132;

    static {
        delegate = 34;
        item = 61;
        onClick = 78;
        position = 95;
    }
}
