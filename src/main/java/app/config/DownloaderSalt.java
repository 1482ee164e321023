package app.config;

// Downloader Library のソルト
public class DownloaderSalt {

	// ソルト (20バイト)
	public static final byte[] SALT = new byte[] {
		-25, -91, -35, 10, -42, -58, 108, -110, 90, -124, -91, 47, -20, -3, -61, 16, 114, -66, -110, 10
	};

}
