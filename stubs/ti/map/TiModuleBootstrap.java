// Stand-in for the ti.map module's bootstrap class; the module itself is not here.
package ti.map;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
