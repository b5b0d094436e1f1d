// Stand-in for the ti.inappupdate module's class; only its app-start hook, which logs that it ran.
package ti.inappupdate;

import android.util.Log;

import org.appcelerator.titanium.TiApplication;

public final class TiInappupdateModule
{
	public static void onAppCreate(TiApplication app)
	{
		Log.i("TiInappupdateModule", "onAppCreate ran for " + app.getPackageName());
	}
}
