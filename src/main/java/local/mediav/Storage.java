/*
 * Provides storage helpers for an Android app: StatFs-based size queries, file existence checks,
 * and a mount check that scans the output of the mount command. Directory paths are computed once
 * by Initialize and kept in static fields. Each path getter runs Initialize first if it has not
 * yet run, so callers need no explicit setup.
 */
package local.mediav;

import android.content.Context;
import android.os.StatFs;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class Storage {
	
	private static final boolean IsDefaultExternalFilesDir = true;
	
	private static boolean m_isInitialized = false;
	
	private static String m_internalFilesDirPath = null;
	private static String m_externalFilesDirPath = null;

	private static boolean m_isMountedExternalStorage = false;

	public static boolean Exists(String path) {
		return new File(path).exists();
	}
	
	public static long GetAvailableSize(String storagePath) {
		StatFs stat = new StatFs(storagePath);
		// Casting to long before multiplying keeps large volumes from overflowing int; for
		// example, 4096-byte blocks times 1,000,000 blocks is 4,096,000,000 bytes.
		return (long)stat.getBlockSize() * stat.getAvailableBlocks();
	}
	
	public static String GetExternalFilesDirPath(Context context) {
		if(!m_isInitialized) {
			Initialize(context);
		}
		
		return m_externalFilesDirPath;		
	}
	
	public static String GetInternalFilesDirPath(Context context) {
		if(!m_isInitialized) {
			Initialize(context);
		}
		
		return m_internalFilesDirPath;
	}
	
	public static long GetSize(String storagePath) {		
		StatFs stat = new StatFs(storagePath);
		return (long)stat.getBlockSize() * stat.getBlockCount();		
	}
	
	/**
	 * Runs only once; later calls keep the cached paths and still return true.
	 */
	public static boolean Initialize(Context context) {
		if(!m_isInitialized) {
			m_internalFilesDirPath = context.getFilesDir().getPath();
			if(IsDefaultExternalFilesDir)
				m_externalFilesDirPath = Helpers.getSaveFilePath(context);
			m_isInitialized = true;			
		}
		return true;
	}
	
	public static boolean IsMounted(String diskSpace){
	    boolean isSDCardMounted = false;
	    String line;
	    BufferedReader bufferedReader;
	    try{
	        Process process = Runtime.getRuntime().exec("mount");
	        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

	        while (( line = bufferedReader.readLine()) != null) {
	            // Uses a plain substring match on each mount line; an IOException leaves the
	            // result false.
	            if(line.contains(diskSpace)) {
	                isSDCardMounted = true;
	                break;
	            }
	        }
	        bufferedReader.close();
	        process.destroy();
	    }
	    catch(IOException e){	        
	    }
	    
	    return isSDCardMounted;
	}
	
	public static boolean IsMountedExternalStorage(Context context) {
		if(!m_isInitialized) {
			Initialize(context);
		}
		
		return m_isMountedExternalStorage;
	}
}
