// Stand-in for the ti.animation module's bootstrap class; the module itself is not here.
package ti.animation;

public final class TiModuleBootstrap implements org.appcelerator.kroll.KrollExternalModule
{
}
