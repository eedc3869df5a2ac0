/*
 * Offers an identity method that returns its int argument unchanged.
 */
package com.gallavik.toolbox.spirtechmodule.utils;

public class PassThrough {

    private String getLabel(long number) {
        return "bob";
    }

    public int identity(int foo) {
        return foo;
    }
}
