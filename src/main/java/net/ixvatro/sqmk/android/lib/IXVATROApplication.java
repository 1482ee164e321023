/*
 * Application subclass that calls SqmkCheckActivitya.a() once at class load and configures
 * LibLoader in its constructor. It holds a LibSettings value through its getter and setter, and
 * calls LibShutdown.release() when terminated.
 */
package net.ixvatro.sqmk.android.lib;

import android.app.Application;

import com.valvirio.chaosrings2gp.sqmk.SqmkCheckActivitya;

import java.util.HashMap;
import java.util.Map;

import net.ixvatro.sqmk.android.lib.core.LibSettings;
import net.ixvatro.sqmk.android.lib.core.LibShutdown;
import net.ixvatro.sqmk.android.lib.util.LibLoader;

public class IXVATROApplication extends Application {

	private Map cache;
	/**
	 * Stays null until setConfig is called.
	 */
	private LibSettings config;

	static {
		// Runs once, when the class is initialized, before any instance is constructed.
		SqmkCheckActivitya.a();
	}
	
	public IXVATROApplication() {
		super();
		LibLoader.configure("net.ixvatro.lib", false);
		this.cache = new HashMap();
	}

	public static void logException(Object owner, Exception exception) {
		
	}

	public LibSettings getConfig() {
		return this.config;
	}

	public void setConfig(LibSettings config) {
		this.config = config;
	}
	
	@Override
	public void onTerminate() {
		LibShutdown.release();
	}
}
