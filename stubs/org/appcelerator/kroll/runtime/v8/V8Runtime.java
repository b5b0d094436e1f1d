// Stand-in for the framework's V8 engine: it keeps its external modules in order and takes the
// scripts handed to it, but runs no JavaScript.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	private static final String TAG = "V8Runtime";

	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new LinkedHashMap<>();

	public void addExternalModule(String name, Class<? extends KrollExternalModule> bootstrap)
	{
		externalModules.put(name, bootstrap);
		Log.i(TAG, "Added external module " + name + ": " + bootstrap.getName());
	}

	@Override
	public void runScript(String path, String source)
	{
		Log.i(TAG, source == null ? "No script at " + path : "Running " + path + " (" + source.length() + " chars):\n" + source);
	}

	@Override
	public String toString()
	{
		return "V8Runtime" + externalModules.keySet();
	}
}
