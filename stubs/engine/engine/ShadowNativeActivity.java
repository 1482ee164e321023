/*
 * Stand-in for the game's native engine, which is not rebuilt: a Robolectric shadow of
 * android.app.NativeActivity whose onCreate runs only Activity's own onCreate and loads no
 * native code, so the game host's Java runs in Robolectric.
 */
package engine;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements( NativeActivity.class )
public class ShadowNativeActivity extends ShadowActivity {

    // The activity this shadows.
    @RealObject
    private NativeActivity nativeActivity;

    // Activity's own onCreate, without the engine's library. Android's activity manager starts
    // the screen in the manifest's orientation and Robolectric does not, so this does it here.
    @Implementation
    protected void onCreate( Bundle savedInstanceState ) {
        ActivityInfo info = ReflectionHelpers.getField( nativeActivity, "mActivityInfo" );
        nativeActivity.setRequestedOrientation( info.screenOrientation );
        reflector( ActivityReflector.class, nativeActivity ).onCreate( savedInstanceState );
    }

    // Reaches Activity's onCreate past the shadow.
    @ForType( Activity.class )
    interface ActivityReflector {

        @Direct
        void onCreate( Bundle savedInstanceState );

    }

}
