// Stand-in for the framework's asset cache: it hands the app's AssetManager to KrollAssetHelper
// and keeps no cache.
package org.appcelerator.kroll.util;

import android.content.Context;
import android.util.Log;

public final class KrollAssetCache
{
	public static void init(Context context)
	{
		KrollAssetHelper.setAssetManager(context.getAssets());
		Log.i("KrollAssetCache", "Asset manager ready");
	}
}
