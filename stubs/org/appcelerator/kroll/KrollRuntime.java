// Stand-in for the framework's JavaScript runtime: init keeps the runtime the app hands it.
package org.appcelerator.kroll;

import android.content.Context;
import android.util.Log;

public abstract class KrollRuntime
{
	private static final String TAG = "KrollRuntime";

	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
		Log.i(TAG, "Runtime initialised: " + runtime);
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public abstract void runScript(String path, String source);
}
