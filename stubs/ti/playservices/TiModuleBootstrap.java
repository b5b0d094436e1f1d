// Stand-in for the ti.playservices module's bootstrap class; the module itself is not here.
package ti.playservices;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
