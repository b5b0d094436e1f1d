// Stand-in for the framework's logger; it writes through android.util.Log.
package org.appcelerator.kroll.common;

public final class Log
{
	public static int e(String tag, String msg)
	{
		return android.util.Log.e(tag, msg);
	}
}
