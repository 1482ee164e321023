/*
 * Robolectric tests for the dialogs the game screen raises and for BackKeyListener's key rules.
 * Each test starts the game with the expansion file in place and pauses it afterwards. shownDialog
 * drains the main looper before it reads the latest dialog, so dialogs queued from other threads
 * are showing by then. The message dialog is raised from a separate thread, as an engine call
 * would be. The exit dialog is asked for directly.
 */
package com.valvirio.chaosrings2gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;

import com.valvirio.chaosrings2gp.dialog.BackKeyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

// The dialogs that the engine asks for, and the back key rules they rest on.
@RunWith( RobolectricTestRunner.class )
public class DialogTest {

    private ActivityController<MainNativeActivity> controller;
    private MainNativeActivity game;

    @Before
    public void startGame() throws Exception {
        controller = Game.start();
        game = controller.get();
    }

    @After
    public void pauseGame() {
        // Pairs with Game.start, whose comment asks for a pause at the end of every test.
        controller.pause();
    }

    private AlertDialog shownDialog() {
        // Runs pending main-thread work, such as a dialog queued from the engine thread, before
        // reading it. getLatestAlertDialog returns only the newest dialog, so each step must check
        // the dialog it just asked for.
        shadowOf( Looper.getMainLooper() ).idle();
        AlertDialog dialog = (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
        assertTrue( dialog.isShowing() );
        return dialog;
    }

    private static void pressBack( AlertDialog dialog ) {
        // Sends only a down event. The tests below show that this alone closes the dialogs.
        dialog.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
    }

    private void click( AlertDialog dialog, int button ) {
        dialog.getButton( button ).performClick();
        // Idles again so work queued by the click handler, such as a dismissal or finish, runs
        // before the asserts.
        shadowOf( Looper.getMainLooper() ).idle();
    }

    private void showAlertFromEngineThread( String title, String message ) throws InterruptedException {
        // join makes the engine-side call complete first, so anything it queued is waiting on the
        // main looper when shownDialog idles it.
        Thread engine = new Thread( () -> game.showAlertDialog( title, message ) );
        engine.start();
        engine.join();
    }

    @Test
    public void messageDialogClosesOnOkAndOnBack() throws Exception {
        showAlertFromEngineThread( "Notice", "Saved." );
        AlertDialog dialog = shownDialog();
        assertEquals( "Notice", shadowOf( dialog ).getTitle().toString() );
        assertEquals( "Saved.", shadowOf( dialog ).getMessage().toString() );
        // The button text is read from resources, so this compares against the same string table
        // the dialog used.
        assertEquals( game.getString( R.string.button_ok ), dialog.getButton( DialogInterface.BUTTON_POSITIVE ).getText().toString() );
        click( dialog, DialogInterface.BUTTON_POSITIVE );
        assertFalse( dialog.isShowing() );

        showAlertFromEngineThread( "Notice", "Again." );
        dialog = shownDialog();
        // Back must close the message dialog too, with no button clicked.
        pressBack( dialog );
        assertFalse( dialog.isShowing() );
    }

    @Test
    public void exitDialogFinishesOnlyOnYes() throws Exception {
        // Three rounds: No closes the dialog, back closes it without finishing, and only Yes
        // finishes the activity.
        game.AppFinishDialog();
        AlertDialog dialog = shownDialog();
        assertEquals( game.getString( R.string.title_end_check ), shadowOf( dialog ).getTitle().toString() );
        // The message is two resource strings joined by a newline.
        assertEquals( game.getString( R.string.message_an_application_is_ended ) + "\n" + game.getString( R.string.message_is_it_all_right ),
                shadowOf( dialog ).getMessage().toString() );
        assertEquals( game.getString( R.string.button_no ), dialog.getButton( DialogInterface.BUTTON_NEGATIVE ).getText().toString() );
        click( dialog, DialogInterface.BUTTON_NEGATIVE );
        assertFalse( dialog.isShowing() );

        game.AppFinishDialog();
        dialog = shownDialog();
        pressBack( dialog );
        assertFalse( dialog.isShowing() );
        // Checked so that back cannot count as a Yes.
        assertFalse( game.isFinishing() );

        game.AppFinishDialog();
        dialog = shownDialog();
        assertEquals( game.getString( R.string.button_yes ), dialog.getButton( DialogInterface.BUTTON_POSITIVE ).getText().toString() );
        click( dialog, DialogInterface.BUTTON_POSITIVE );
        assertTrue( game.isFinishing() );
    }

    @Test
    public void backKeyActsOnceAndVolumeKeysPassThrough() {
        List<Integer> clicks = new ArrayList<>();
        // The callback records each which value, so the test can count how many times the listener
        // fired and with which button.
        BackKeyListener listener = new BackKeyListener( ( dialog, which ) -> clicks.add( which ), DialogInterface.BUTTON_NEGATIVE );
        KeyEvent down = new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK );

        assertTrue( listener.onKey( null, KeyEvent.KEYCODE_BACK, down ) );
        // changeTimeRepeat with count 1 makes an auto-repeat down event. It must be consumed
        // without another click.
        assertTrue( listener.onKey( null, KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat( down, 0, 1 ) ) );
        // A long-press down is consumed the same way.
        assertTrue( listener.onKey( null, KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags( down, KeyEvent.FLAG_LONG_PRESS ) ) );
        // The up event is consumed as well.
        assertTrue( listener.onKey( null, KeyEvent.KEYCODE_BACK, new KeyEvent( KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK ) ) );
        // Of the four back events, exactly one produced a click, and it carried BUTTON_NEGATIVE.
        assertEquals( List.of( DialogInterface.BUTTON_NEGATIVE ), clicks );

        // Menu is swallowed. The volume keys return false, so the system still handles them while
        // a dialog is up.
        assertTrue( listener.onKey( null, KeyEvent.KEYCODE_MENU, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU ) ) );
        assertFalse( listener.onKey( null, KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP ) ) );
        assertFalse( listener.onKey( null, KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN ) ) );
        // None of the other keys clicked.
        assertEquals( 1, clicks.size() );
    }

}
