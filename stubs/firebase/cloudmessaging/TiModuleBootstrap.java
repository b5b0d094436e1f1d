// Stand-in for the firebase.cloudmessaging module's bootstrap class; the module itself is not here.
package firebase.cloudmessaging;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
