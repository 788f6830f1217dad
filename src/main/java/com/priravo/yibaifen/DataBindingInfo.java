/*
 * Empty class with only a no-argument constructor; it holds no state.
 */
package com.priravo.yibaifen;

@SuppressWarnings("unused")
public class DataBindingInfo {

    public DataBindingInfo() {

    }

}
