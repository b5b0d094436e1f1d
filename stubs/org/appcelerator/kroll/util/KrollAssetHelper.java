// Stand-in for the framework's asset access: scripts are read through the installed AssetCrypt
// from the app's AssetManager.
package org.appcelerator.kroll.util;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

public final class KrollAssetHelper
{
	private static final String TAG = "KrollAssetHelper";

	private static AssetCrypt assetCrypt;
	private static AssetManager assetManager;

	public interface AssetCrypt
	{
		InputStream openAsset(String path);
		String readAsset(String path);
		Collection<String> getAssetPaths();
	}

	public static void setAssetCrypt(AssetCrypt crypt)
	{
		assetCrypt = crypt;
		Log.i(TAG, "Asset crypt installed: " + crypt.getClass().getSimpleName());
	}

	static void setAssetManager(AssetManager manager)
	{
		assetManager = manager;
	}

	public static AssetManager getAssetManager()
	{
		return assetManager;
	}

	public static String readAsset(String path)
	{
		return assetCrypt.readAsset(path);
	}

	/** Reads the stream to its end and closes it. */
	public static ByteArrayOutputStream readInputStream(InputStream stream) throws IOException
	{
		try (InputStream in = stream) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out;
		}
	}
}
