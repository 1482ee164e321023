/*
 * Declares one static native function that takes an int code and returns an int.
 */
package com.valvirio.chaosrings2gp.sqmk;

public class SqmkCheckActivityb {
    public static native int a(int code);

}
