// Stand-in for the framework's Application base class: the base startup, the app info the runtime
// reads, and the custom module check that the root activity asks for.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
	private static final String TAG = "TiApplication";

	protected ITiAppInfo appInfo;

	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i(TAG, "Base startup");
	}

	public void postAppInfo()
	{
		Log.i(TAG, "App info: " + appInfo.getName() + " (" + appInfo.getId() + ") " + appInfo.getVersion());
	}

	public void postOnCreate()
	{
		Log.i(TAG, "Application created");
	}

	public void verifyCustomModules(TiRootActivity rootActivity)
	{
		Log.i(TAG, "Verifying custom modules");
	}
}
