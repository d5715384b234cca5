/*
 * Holds integer ids for binding variables; host and viewModel equal the values in the fuse
 * databinding BR.
 */
package net.zenvevik.fuse.conductor;

public class BR {
    public static final int _all = 0;
    public static final int delegate = 34;
    public static final int host = 47;
    public static final int item = 61;
    public static final int onClick = 78;
    public static final int position = 95;
    public static final int viewModel = 132;
}
