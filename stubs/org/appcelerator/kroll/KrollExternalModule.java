// Stand-in for the framework's type of a native module's bootstrap class.
package org.appcelerator.kroll;

public interface KrollExternalModule
{
}
