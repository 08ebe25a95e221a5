/*
 * H5 page parameters: the value types a parameter may have.
 */
package com.larksuite.component.dybrid.h5api.api;

public final class H5Param {
    private H5Param() {
    }

    public enum ParamType { BOOLEAN, STRING, INT, DOUBLE }
}
