// Stand-in for the firebase.analytics module's bootstrap class; the module itself is not here.
package firebase.analytics;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
