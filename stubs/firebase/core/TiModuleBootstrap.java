// Stand-in for the firebase.core module's bootstrap class; the module itself is not here.
package firebase.core;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
