package com.cylatra.mobile;

/**
 * Variable ids for this module; each value must match its name in
 * DataBinderMapperImpl.InnerBrLookup.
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
