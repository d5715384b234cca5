package net.zenvevik.fuse.databinding;

public class BR {
    public static final int _all = 0;
    public static final int delegate = 1;
    /**
     * host and viewModel are assigned in a static block, so callers read them at run time instead
     * of inlining them.
     */
    public static final int host;
    public static final int item = 3;
    public static final int onClick = 4;
    public static final int position = 5;
    public static final int viewModel;

    static {
        host = 2;
        viewModel = 6;
    }
}
