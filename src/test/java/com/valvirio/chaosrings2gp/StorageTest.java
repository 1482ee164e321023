/*
 * Robolectric tests for the Storage helpers the engine calls: folder paths, file existence, volume
 * sizes and mount checks. Storage caches its paths on the first call, so the path asserts sit in a
 * single test. The size test uses registered StatFs figures, and its expected values need long
 * arithmetic.
 */
package com.valvirio.chaosrings2gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import local.mediav.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

// The Storage calls that the engine makes.
@RunWith( RobolectricTestRunner.class )
public class StorageTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // Storage caches its paths on the first call in the JVM: only this test makes it.
    @Test
    public void foldersForTheEngine() throws Exception {
        assertEquals( app.getFilesDir().getPath(), Storage.GetInternalFilesDirPath( app ) );
        assertEquals( app.getExternalFilesDir( null ).getPath(), Storage.GetExternalFilesDirPath( app ) );
        // With Robolectric's defaults this reports not mounted.
        assertFalse( Storage.IsMountedExternalStorage( app ) );

        File file = new File( app.getFilesDir(), "save.dat" );
        assertTrue( file.createNewFile() );
        assertTrue( Storage.Exists( file.getPath() ) );
        // A path that was never created must report false.
        assertFalse( Storage.Exists( file.getPath() + ".missing" ) );
    }

    @Test
    public void sizesOverTwoGigabytes() {
        // ShadowStatFs blocks are 4096 bytes.
        ShadowStatFs.registerStats( "/volume", 1000000, 500000, 600000 );
        // Total is 1,000,000 blocks × 4096 = 4,096,000,000. Available uses the third figure,
        // 600,000 × 4096 = 2,457,600,000, not the 500,000 free blocks. Both results are above
        // 2^31, so an int product would overflow.
        assertEquals( 4096000000L, Storage.GetSize( "/volume" ) );
        assertEquals( 2457600000L, Storage.GetAvailableSize( "/volume" ) );
    }

    @Test
    public void mountedVolumesComeFromTheMountCommand() {
        // " on / " is matched against the mount command's output, where the root volume's line
        // contains it. A made-up name does not appear there.
        assertTrue( Storage.IsMounted( " on / " ) );
        assertFalse( Storage.IsMounted( "no-such-volume-8d1c3f" ) );
    }

}
