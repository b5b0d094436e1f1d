// Stand-in for the ti.inappupdate module's bootstrap class; the module itself is not here.
package ti.inappupdate;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
