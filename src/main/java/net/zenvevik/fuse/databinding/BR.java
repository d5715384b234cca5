/*
 * Holds binding-variable ids; host and viewModel are set in a static block, so they are not
 * compile-time constants.
 */
package net.zenvevik.fuse.databinding;

public class BR {
    public static final int _all = 0;
    public static final int delegate = 34;
    public static final int host;
    public static final int item = 61;
    public static final int onClick = 78;
    public static final int position = 95;
    public static final int viewModel;

    static {
        host = 47;
        viewModel = 132;
    }
}
