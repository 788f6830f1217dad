/*
 * Integer ids for data-binding variables; InnerBrLookup in DataBinderMapperImpl maps these numbers
 * back to names.
 */
package com.priravo.yibaifen;

public class BR {
  public static final int _all = 0;

  public static final int uiHandler = 1;

  public static final int viewHolder = 2;

  public static final int statusModel = 3;

  public static final int model = 4;

  public static final int viewmodel = 5;
}
