// Stand-in for the ti.identity module's bootstrap class; the module itself is not here.
package ti.identity;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
