/*
 * Declares two native methods that read an InputStream, one of which also writes to an
 * OutputStream.
 */
package jp.altevik.ndk;

import java.io.InputStream;
import java.io.OutputStream;

public class ParseBridgeIntf {
    public native String pgr(InputStream ism);
    public native void ktkr(byte[] reqId, InputStream ism, OutputStream osm, long diffId);
}
