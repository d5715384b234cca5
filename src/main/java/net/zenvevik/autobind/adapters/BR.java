package net.zenvevik.autobind.adapters;

/**
 * Ids 1, 3, 4 and 5 are set in the static block. The final values equal the app's BR ids.
 */
public class BR {
    public static final int _all = 0;
    public static final int delegate;
    public static final int host = 2;
    public static final int item;
    public static final int onClick;
    public static final int position;
    public static final int viewModel = 6;

    static {
        delegate = 1;
        item = 3;
        onClick = 4;
        position = 5;
    }
}
