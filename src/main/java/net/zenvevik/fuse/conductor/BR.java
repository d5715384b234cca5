package net.zenvevik.fuse.conductor;

/**
 * Variable ids passed to ViewDataBinding.setVariable; id 0, _all, means every property changed.
 */
public class BR {
    public static final int _all = 0;
    public static final int delegate = 1;
    public static final int host = 2;
    public static final int item = 3;
    public static final int onClick = 4;
    public static final int position = 5;
    public static final int viewModel = 6;
}
